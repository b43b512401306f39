/*
 * Binds a list of reward offers to RecyclerView rows, showing each offer's icon, texts, coin
 * reward and two rounded button backgrounds coloured from the offer data. The context is captured
 * when a row view is created and is later used for image loading and for starting
 * ShowOfferActivity. For the second button, the offer's network name decides how a link is built
 * from the offer link, the signed-in Firebase user id, the offer id and, for one network, the
 * adsid. Tapping that button passes the link and the offer details as extras to ShowOfferActivity.
 */
package com.renlanex.renlanex.Adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renlanex.renlanex.R
import com.renlanex.renlanex.ui.Activitys.ShowOfferActivity
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.renlanor.taskjoy.Model.OfferList

import java.util.ArrayList

/**
 * The adapter keeps the given list itself, not a copy, so later changes to it show up only after
 * the usual RecyclerView notify calls. adsid is a var that is read at bind time, so a new value
 * affects only rows bound after the change.
 */
class OfferAdapter(private val offerList: ArrayList<OfferList>, var adsid: String) :
    RecyclerView.Adapter<OfferAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder. RecyclerView always creates a holder before binding it, so
     * onBindViewHolder never reads it before it is set.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.offers, parent, false))
    }

    override fun onBindViewHolder(holder: OfferAdapter.ViewHolder, position: Int) {
        val offer: OfferList = offerList[position]
        // The !! throws if no Firebase user is signed in, so this list must only be shown after
        // sign-in.
        val user = FirebaseAuth.getInstance().currentUser!!

        Glide.with(context).load(offer.icon_url).into(holder.offer_icon)
        holder.title.text = offer.title;
        holder.des.text = offer.short_description;
        holder.text_notfi.text = offer.info;
        // Selecting the TextView is what lets it scroll when the layout gives it marquee
        // ellipsizing.
        holder.text_notfi.isSelected = true
        // The button label uses short_description, the same text as des.
        holder.button_name.text = offer.short_description


        // The anonymous subclass adds a configure-and-return-self helper, so one expression can
        // build and assign the drawable. A radius of 100 px gives pill-shaped corners. With a
        // stroke width of 0, the stroke colour has no visible effect.
        holder.button.background =
            object : GradientDrawable() {
                fun getIns(radius: Int, strokeWidth: Int, strokeColor: Int, fillColor: Int): GradientDrawable {
                    this.cornerRadius = radius.toFloat()
                    this.setStroke(strokeWidth, strokeColor)
                    this.setColor(fillColor)
                    return this
                }
            }.getIns(
                100,
                0,
                Color.parseColor(offer.button1_color),
                Color.parseColor(offer.button1_color)
            )


        // Built the same way as the first button, but coloured from button2_color.
        holder.button2.background =
            object : GradientDrawable() {
                fun getIns(radius: Int, strokeWidth: Int, strokeColor: Int, fillColor: Int): GradientDrawable {
                    this.cornerRadius = radius.toFloat()
                    this.setStroke(strokeWidth, strokeColor)
                    this.setColor(fillColor)
                    return this
                }
            }.getIns(
                100,
                0,
                Color.parseColor(offer.button2_color),
                Color.parseColor(offer.button2_color)
            )


        // For example, coins 50 shows as "+50 Coins".
        holder.coins.text = "+" + offer.coins + " Coins"

        // Network names are compared case-sensitively. A name matching none of these branches
        // leaves the button with no click listener.
        holder.button2.setOnClickListener(null)
        // Clearing the listener just before this matters because holders are recycled. Without it,
        // a row would keep the previous offer's link. Several branches could match only if the
        // names were equal, so at most one listener is set.
        if (offer.network == "Woost") {

            // The uid is appended directly after offer_link, so the stored link must already end
            // where the user id belongs. For example, offer_link "A", uid "U" and offerid "7" give
            // "AU&p1=7".
            var link = offer.offer_link + user.uid + "&p1=" + offer.offerid
            // The lambda captures the link and offer computed at bind time, so a tap uses the
            // row's current data.
            holder.button2.setOnClickListener {
                val intent = Intent()
                intent.setClass(
                    context,
                    ShowOfferActivity::class.java
                )
                intent.putExtra("link", link)
                intent.putExtra("title", offer.title)
                intent.putExtra("icon_url", offer.icon_url)
                intent.putExtra("short_description", offer.short_description)
                intent.putExtra("description", offer.description)
                intent.putExtra("coins", offer.coins)
                intent.putExtra("network", offer.network)
                intent.putExtra("button2_color", offer.button2_color)
                intent.putExtra("offerid", offer.offerid)
                context.startActivity(intent)
            }
        }


        if (offer.network == "Mob") {

            // Same pattern with a different parameter name. For example, "A", "U" and "7" give
            // "AU&aff_click_id=7".
            val link = offer.offer_link + user.uid + "&aff_click_id=" + offer.offerid
            holder.button2.setOnClickListener {

                val intent = Intent()
                intent.setClass(context, ShowOfferActivity::class.java)
                intent.putExtra("link", link)
                intent.putExtra("title", offer.title)
                intent.putExtra("icon_url", offer.icon_url)
                intent.putExtra("short_description", offer.short_description)
                intent.putExtra("description", offer.description)
                intent.putExtra("coins", offer.coins)
                intent.putExtra("network", offer.network)
                intent.putExtra("button2_color", offer.button2_color)
                intent.putExtra("offerid", offer.offerid)
                context.startActivity(intent)
            }
        }

        if (offer.network == "Theadzplug") {

            // This is the only branch that adds adsid. For example, "A", "U", "7" and adsid "G"
            // give "AU&p1=7&gaid=G".
            val link =
                offer.offer_link + user.uid + "&p1=" + offer.offerid + "&gaid=" + adsid
            holder.button2.setOnClickListener {
                val intent = Intent()
                intent.setClass(
                    context,
                    ShowOfferActivity::class.java
                )
                intent.putExtra("link", link)
                intent.putExtra("title", offer.title)
                intent.putExtra("icon_url", offer.icon_url)
                intent.putExtra("short_description", offer.short_description)
                intent.putExtra("description", offer.description)
                intent.putExtra("coins", offer.coins)
                intent.putExtra("network", offer.network)
                intent.putExtra("button2_color", offer.button2_color)
                intent.putExtra("offerid", offer.offerid)
                context.startActivity(intent)
            }
        }

        if (offer.network == "Myfindstay") {

            // Only the user id is appended, with no offer id.
            val link = offer.offer_link + user.uid
            holder.button2.setOnClickListener {
                val intent = Intent()
                intent.setClass(
                    context,
                    ShowOfferActivity::class.java
                )
                intent.putExtra("link", link)
                intent.putExtra("title", offer.title)
                intent.putExtra("icon_url", offer.icon_url)
                intent.putExtra("short_description", offer.short_description)
                intent.putExtra("description", offer.description)
                intent.putExtra("coins", offer.coins)
                intent.putExtra("network", offer.network)
                intent.putExtra("button2_color", offer.button2_color)
                intent.putExtra("offerid", offer.offerid)
                context.startActivity(intent)
            }
        }

        if (offer.network == "Refer") {

            // The stored link is used unchanged. Neither the user id nor the offer id is added.
            val link = offer.offer_link
            holder.button2.setOnClickListener {
                val intent = Intent()
                intent.setClass(
                    context,
                    ShowOfferActivity::class.java
                )
                intent.putExtra("link", link)
                intent.putExtra("title", offer.title)
                intent.putExtra("icon_url", offer.icon_url)
                intent.putExtra("short_description", offer.short_description)
                intent.putExtra("description", offer.description)
                intent.putExtra("coins", offer.coins)
                intent.putExtra("network", offer.network)
                intent.putExtra("button2_color", offer.button2_color)
                intent.putExtra("offerid", offer.offerid)
                context.startActivity(intent)
            }
        }


    }

    /**
     * Row count follows the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return offerList.size;
    }


    /**
     * The views are looked up once per holder and reused across binds. Every id must exist in
     * R.layout.offers, or assigning the result to these non-null properties fails when the holder
     * is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val offer_icon: ImageView = itemView.findViewById(R.id.offer_icon);
        val title: TextView = itemView.findViewById(R.id.title);
        val button_name: TextView = itemView.findViewById(R.id.button_name);
        val coins: TextView = itemView.findViewById(R.id.coins);
        val text_notfi: TextView = itemView.findViewById(R.id.text_notfi);

        val des: TextView = itemView.findViewById(R.id.des);
        val button: LinearLayout = itemView.findViewById(R.id.button);
        val button2: LinearLayout = itemView.findViewById(R.id.button2);


    }
}
