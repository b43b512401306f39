/*
 * Binds NotificationList entries to notfi rows, showing title, message and time as text plus an
 * optional banner image. onCreateViewHolder stores the parent context that onBindViewHolder later
 * hands to Glide, so creation must come before binding. Each bind decides from the img value
 * whether the banner card is shown or hidden.
 */
package com.renlanor.taskjoy.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.renlanex.renlanex.Model.NotificationList
import com.renlanex.renlanex.R
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth

import java.util.ArrayList

class NotificationAdapters(private val notificationList: ArrayList<NotificationList>) : RecyclerView.Adapter<NotificationAdapters.ViewHolder>() {
    /**
     * Set from the parent view in onCreateViewHolder and read by Glide in onBindViewHolder.
     */
    private lateinit var context: android.content.Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val banner: ImageView = itemView.findViewById(R.id.banner)
        val title : TextView = itemView.findViewById(R.id.title)
        val des : TextView = itemView.findViewById(R.id.des)
        val time : TextView = itemView.findViewById(R.id.time)
        val card_banner : CardView = itemView.findViewById(R.id.card_banner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.notfi, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = notificationList[position]
        // Binding requires a signed-in Firebase user; without one, the !! throws a
        // NullPointerException.
        FirebaseAuth.getInstance().currentUser!!

        holder.title.text=notification.title
        holder.des.text=notification.message
        // The time string is shown exactly as stored, with no formatting.
        holder.time.text=notification.time

        // The string "null" marks a notification without a banner image
        if (notification.img == "null"){
            // Visibility is set in both branches because holders are recycled. Without the VISIBLE
            // reset below, a row reused after a banner-less item would keep its card hidden.
            holder.card_banner.visibility=View.GONE
        }else{
            Glide.with(context).load(notification.img).into(holder.banner)
            holder.card_banner.visibility=View.VISIBLE
        }

    }


    override fun getItemCount(): Int {
        return notificationList.size
    }
}
