/*
 * Lists transactions, each row showing a title, status, time and a signed coin amount, with the
 * status text colored by its value. onCreateViewHolder stores the parent's context, which
 * onBindViewHolder then uses to read colors.
 */
package com.renlanor.taskjoy.Adapters

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renlanex.renlanex.R
import com.google.firebase.auth.FirebaseAuth
import com.renlanor.taskjoy.Model.TransactionsList

import java.util.ArrayList

class TransactionAdapters(
    private val transactionsList: ArrayList<TransactionsList>): RecyclerView.Adapter<TransactionAdapters.ViewHolder>() {
    /**
     * Set in onCreateViewHolder; it must be assigned before the first bind reads a color from it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.transactions, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val transaction = transactionsList[position]
        // Binding requires a signed-in user
        FirebaseAuth.getInstance().currentUser!!
        holder.title.text = transaction.title
        holder.status.text = transaction.status
        holder.time.text = transaction.time
        // Only type "W" gets a minus sign; every other value gets a plus. For example, coins 50
        // shows as "-50" for W and "+50" otherwise.
        if (transaction.type == "W") {
            holder.coins.text = "-${transaction.coins}"
        } else {
            holder.coins.text = "+${transaction.coins}"
        }
        // Status is compared exactly, so at most one color applies. For any other status, or below
        // API 23, the recycled TextView keeps its earlier color.
        if (transaction.status == "Successful" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            holder.status.setTextColor(context.getColor(R.color.successful))
        }
        if (transaction.status == "Failed" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            holder.status.setTextColor(context.getColor(R.color.failed))
        }
        if (transaction.status == "Pending" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            holder.status.setTextColor(context.getColor(R.color.pending))
        }
    }

    override fun getItemCount(): Int {
        return transactionsList.size
    }


    /**
     * Looks up the four text views once per inflated row.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val title = itemView.findViewById<TextView>(R.id.title)
        val status = itemView.findViewById<TextView>(R.id.status)
        val coins = itemView.findViewById<TextView>(R.id.coins)
        val time = itemView.findViewById<TextView>(R.id.time)
    }
}
