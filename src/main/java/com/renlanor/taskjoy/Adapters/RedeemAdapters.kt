/*
 * Shows redemption offers in a RecyclerView, one row per RedeemList entry, and opens
 * SendPaymentActivity when a row's button is tapped. onCreateViewHolder inflates the redeem layout
 * and stores the parent's context. onBindViewHolder then uses that context for drawables, colors
 * and starting the activity, so a holder must be created before any bind. Each bind chooses the
 * icon, price text and intent extras from the entry's type string. The click listener captures the
 * entry from that bind, so its extras always describe the row's current item.
 */
package com.renlanor.taskjoy.Adapters

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Model.RedeemList
import com.renlanex.renlanex.R
import com.renlanex.renlanex.ui.Activitys.SendPaymentActivity
import com.google.firebase.auth.FirebaseAuth

import java.util.ArrayList

/**
 * Holds the caller's list by reference, and getItemCount reads its current size, so changes to the
 * list appear only after the adapter is notified.
 */
class RedeemAdapters(
    private val redeemList: ArrayList<RedeemList>): RecyclerView.Adapter<RedeemAdapters.ViewHolder>() {
    /**
     * Assigned from the parent view in onCreateViewHolder; reading it before the first holder is
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var loading: Loading

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.redeem, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes redeemList directly, so it must stay below getItemCount.
        val redeem = redeemList[position]
        // Binding requires a signed-in user
        FirebaseAuth.getInstance().currentUser!!
        // Each bind builds a new Loading from the stored context and replaces the one already in
        // the shared field.
        loading = Loading(context)
        // For example, coins 500 shows as "500 Coins" whatever the type.
        holder.coins.text = "${redeem.coins} Coins"
        // Types are matched exactly and case-sensitively. Each branch tests a different literal,
        // so at most one runs. A type that matches none leaves the price, background, icon and
        // click listener as the holder's earlier bind set them. Only paytm tints the icon.
        holder.icon.clearColorFilter()
        // The rupee sign is prefixed here, so rs 10 shows as "₹10". Context.getColor exists only
        // from API 23, so on older devices the icon stays untinted because its filter was cleared
        // above.
        if (redeem.type == "paytm"){
            holder.rs.text = "₹${redeem.rs}"
            // Every branch sets the same b3 background; only the icon, price format and extras
            // differ.
            holder.bg.setBackgroundDrawable(context.getDrawable(R.drawable.b3))
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.paytm_icon))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.icon.setColorFilter(context.getColor(R.color.white))
            }
            // setOnClickListener keeps a single listener, so rebinding a recycled holder replaces
            // the previous entry's listener rather than adding another.
            holder.button.setOnClickListener {
                val intent = Intent()
                intent.setClass(context, SendPaymentActivity::class.java)
                intent.putExtra("type", redeem.type)
                intent.putExtra("title","Paytm")
                intent.putExtra("rs", redeem.rs)
                intent.putExtra("id", redeem.id)
                intent.putExtra("hint", "Enter Paytm Number")
                intent.putExtra("coins", redeem.coins)
                // The extra carries the drawable's resource id as an Int, not the image itself.
                intent.putExtra("img", R.drawable.paytm_icon)
                context.startActivity(intent)
            }
        }
        // Same as paytm except that the icon gets no tint and the title and hint differ.
        if (redeem.type == "upi"){
            holder.rs.text = "₹${redeem.rs}"
            holder.bg.setBackgroundDrawable(context.getDrawable(R.drawable.b3))
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.box_upi))
            // Every branch sends the same set of extra keys: type, title, rs, id, hint, img and
            // coins.
            holder.button.setOnClickListener {
                val intent = Intent()
                intent.setClass(context, SendPaymentActivity::class.java)
                intent.putExtra("type", redeem.type)
                intent.putExtra("title","UPI")
                intent.putExtra("id", redeem.id)
                intent.putExtra("hint", "Enter UPI ID")
                intent.putExtra("rs", redeem.rs)
                intent.putExtra("img", R.drawable.box_upi)
                intent.putExtra("coins", redeem.coins)
                context.startActivity(intent)
            }
        }
        // Google Play offers also show the price with the rupee sign.
        if (redeem.type == "play"){
            holder.rs.text = "₹${redeem.rs}"
            holder.bg.setBackgroundDrawable(context.getDrawable(R.drawable.b3))
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.play_1))
            holder.button.setOnClickListener {
                val intent = Intent()
                intent.setClass(context, SendPaymentActivity::class.java)
                intent.putExtra("type", redeem.type)
                intent.putExtra("title","Google Play")
                intent.putExtra("rs", redeem.rs)
                intent.putExtra("hint", "Enter Google Play Email")
                intent.putExtra("id", redeem.id)
                intent.putExtra("img", R.drawable.play_1)
                intent.putExtra("coins", redeem.coins)
                context.startActivity(intent)
            }
        }
        // No rupee sign is added for this type, so rs 100 shows as "100".
        if (redeem.type == "ff"){
            holder.rs.text = "${redeem.rs}"
            holder.bg.setBackgroundDrawable(context.getDrawable(R.drawable.b3))
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ff_box))
            holder.button.setOnClickListener {
                val intent = Intent()
                intent.setClass(context, SendPaymentActivity::class.java)
                intent.putExtra("type", redeem.type)
                intent.putExtra("title","Free Fire")
                intent.putExtra("rs", redeem.rs)
                intent.putExtra("hint", "Enter Free Fire UID")
                intent.putExtra("id", redeem.id)
                intent.putExtra("img", R.drawable.ff_box)
                intent.putExtra("coins", redeem.coins)
                context.startActivity(intent)
            }
        }
        if (redeem.type == "uc"){
            // Like ff, the price is shown as the bare value.
            holder.rs.text = "${redeem.rs}"
            holder.bg.setBackgroundDrawable(context.getDrawable(R.drawable.b3))
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.bgmi_uc_icon))
            holder.button.setOnClickListener {
                val intent = Intent()
                intent.setClass(context, SendPaymentActivity::class.java)
                intent.putExtra("type", redeem.type)
                intent.putExtra("title","BGMI")
                intent.putExtra("rs", redeem.rs)
                intent.putExtra("id", redeem.id)
                intent.putExtra("hint", "Enter BGMI UID")
                intent.putExtra("img", R.drawable.bgmi_uc_icon)
                intent.putExtra("coins", redeem.coins)
                context.startActivity(intent)
            }
        }
        // Flipkart and amazon share the hint "Enter Email Id"; only the type, title and img extras
        // tell them apart.
        if (redeem.type == "flipkart"){
            holder.rs.text = "₹${redeem.rs}"
            holder.bg.setBackgroundDrawable(context.getDrawable(R.drawable.b3))
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.box_new_flipkart))
            holder.button.setOnClickListener {
                val intent = Intent()
                intent.setClass(context, SendPaymentActivity::class.java)
                intent.putExtra("type", redeem.type)
                intent.putExtra("title","Flipkart")
                intent.putExtra("rs", redeem.rs)
                intent.putExtra("id", redeem.id)
                intent.putExtra("hint", "Enter Email Id")
                intent.putExtra("img", R.drawable.box_new_flipkart)
                intent.putExtra("coins", redeem.coins)
                context.startActivity(intent)
            }
        }
        // Last of the exact-match branches; any other type string falls through with nothing set
        // here.
        if (redeem.type == "amazon"){
            holder.rs.text = "₹${redeem.rs}"
            holder.bg.setBackgroundDrawable(context.getDrawable(R.drawable.b3))
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.amazon))
            holder.button.setOnClickListener {
                val intent = Intent()
                intent.setClass(context, SendPaymentActivity::class.java)
                intent.putExtra("type", redeem.type)
                intent.putExtra("title","Amazon")
                intent.putExtra("rs", redeem.rs)
                intent.putExtra("id", redeem.id)
                intent.putExtra("hint", "Enter Email Id")
                intent.putExtra("img", R.drawable.amazon)
                intent.putExtra("coins", redeem.coins)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Counts every entry, including those whose type matches no branch.
     */
    override fun getItemCount(): Int {
        return redeemList.size
    }


    /**
     * Looks up the five child views once per inflated row, so binding reuses them without
     * searching the view tree again.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val icon = itemView.findViewById<ImageView>(R.id.icon)
        val coins = itemView.findViewById<TextView>(R.id.coins)
        val rs = itemView.findViewById<TextView>(R.id.rs)
        val button = itemView.findViewById<LinearLayout>(R.id.button)
        /**
         * bg is the view with id back, and each branch replaces its background.
         */
        val bg = itemView.findViewById<RelativeLayout>(R.id.back)
    }
}
