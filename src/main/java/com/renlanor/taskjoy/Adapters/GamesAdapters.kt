/*
 * Renders GamesList entries into games_box cards and starts GameOpenActivity with the game's url
 * when a card is tapped. The parent context captured in onCreateViewHolder is reused by
 * onBindViewHolder for image loading and navigation. Unlike the Atme adapter, the icon address is
 * derived from each game's code, and the rating text is filled in.
 */
package com.renlanor.taskjoy.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import android.content.Intent
import com.renlanex.renlanex.ui.Activitys.GameOpenActivity
import com.renlanex.renlanex.Model.GamesList
import com.renlanex.renlanex.R
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth

import java.util.ArrayList

class GamesAdapters(private val gamesList: ArrayList<GamesList>) : RecyclerView.Adapter<GamesAdapters.ViewHolder>() {
    /**
     * Assigned from the parent in onCreateViewHolder; RecyclerView creates a holder before binding
     * it, which keeps this initialized by the time onBindViewHolder reads it.
     */
    private lateinit var context: android.content.Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val title :TextView = itemView.findViewById(R.id.title)
        val players :TextView = itemView.findViewById(R.id.players)
        val rate  :TextView = itemView.findViewById(R.id.rate)
        val button :ImageView = itemView.findViewById(R.id.button)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.games_box, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val game = gamesList[position]
        // Throws a NullPointerException if no Firebase user is signed in when a row is bound.
        FirebaseAuth.getInstance().currentUser!!

        // The thumbnail address is the fixed prefix plus game.code plus "/thumb.png", so a code of
        // "abc" loads "abc/thumb.png" under that host.
        Glide.with(context).load("https://static.gamezop.com/"+  game.code +"/thumb.png").into(holder.icon)
        holder.title.text=game.name
        holder.players.text="${game.gamePlays} Players"
        // The rating is shown as its plain string form, so 4.5 appears as "4.5".
        holder.rate.text="${game.rating}"
        holder.itemView.setOnClickListener {
            // The "page" extra is "G" here and "A" in AtmeGameAdapters.
            context.startActivity(Intent(context, GameOpenActivity::class.java).putExtra("url", game.url).putExtra("page", "G"))

        }

    }

    override fun getItemCount(): Int {
        return gamesList.size
    }
}
