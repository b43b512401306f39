/*
 * Shows the redeem options of one kind, chosen on the previous screen. onCreate reads the "type"
 * and "data" extras, passes the type to load and puts the data text in the heading. load first
 * gets a token through GetToken. It then posts that token, the live flag "1" and the type, and
 * turns the reply's "redeem" array into RedeemList items for a two-column grid. The recycler,
 * loading and nodata views switch between the waiting, list and no-data states, and both back
 * routes return to Redeems_MActivity.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.GetToken
import com.renlanex.renlanex.Interfaces.OnGetToken
import com.renlanex.renlanex.Model.RedeemList
import com.renlanex.renlanex.databinding.ActivityRedeemShowBinding
import com.renlanor.taskjoy.Adapters.RedeemAdapters
import org.json.JSONObject
import java.util.ArrayList

class Redeem_Show_Activity : AppCompatActivity() {
    lateinit var binding: ActivityRedeemShowBinding
    lateinit var colors:Colors
    /**
     * load appends items here and RedeemAdapters is built from it, so anything already in the list
     * stays when load runs again.
     */
    var redeemList:ArrayList<RedeemList> = ArrayList()
    var type:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedeemShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        colors = Colors(this@Redeem_Show_Activity)
        colors.Top_Bar_Color()


        // If the "type" extra is missing, toString gives the text "null", and that text is sent to
        // the backend as the type.
        type = intent.getStringExtra("type").toString()
        // load returns at once and fills the screen later from callbacks, so the heading and click
        // listener below are set up before any data arrives.
        load(type)

        binding.name.setText(intent.getStringExtra("data"))

        binding.recycler.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        binding.nodata.visibility = View.GONE


        // Both back routes start Redeems_MActivity again, because Redeems_MActivity finished
        // itself when it opened this screen.
        binding.back.setOnClickListener(){
            startActivity(Intent(applicationContext,Redeems_MActivity::class.java))
            finish()
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startActivity(Intent(applicationContext,Redeems_MActivity::class.java))
        finish()
    }

    /**
     * The parameter is sent as the request's "type" field, and the three views are put in the
     * loading state before any network call is made.
     */
    fun load(type: String){
        binding.recycler.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        binding.nodata.visibility = View.GONE

        // The request is made only after GetToken hands back a token; if getting the token fails,
        // tokenError runs and nothing is posted.
        GetToken(this@Redeem_Show_Activity).token(object : OnGetToken{
            override fun token(token: String) {
                AndroidNetworking.initialize(this@Redeem_Show_Activity)
                AndroidNetworking.post("https://app-backend.example/api/redeems.php")
                    .addBodyParameter("token", token)
                    .addBodyParameter("live","1")
                    .addBodyParameter("type",type)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener{
                        override fun onResponse(response: JSONObject) {
                        // A false status or an empty "redeem" array shows the no-data view. A
                        // missing "status" key makes getBoolean throw JSONException.
                        if(!response.getBoolean("status") || response.getJSONArray("redeem").length() == 0){
                            binding.recycler.visibility = View.GONE
                            binding.loading.visibility = View.GONE
                            binding.nodata.visibility = View.VISIBLE
                        }else{
                            // Every element must carry id, type, coins, rs and live, because the
                            // typed getters throw JSONException when a key is missing; an array of
                            // 3 objects adds 3 items.
                            val redeems = response.getJSONArray("redeem")
                            val size = redeems.length()
                                for (a in 0 until size) {
                                val obj = redeems.getJSONObject(a)

                                val id = obj.getInt("id")
                                // This local type is the item's own type from the reply and hides
                                // the load parameter inside the loop.
                                val type = obj.getString("type")
                                val coins = obj.getLong("coins")
                                val rs = obj.getInt("rs")
                                val live = obj.getInt("live")

                                    val item = RedeemList(
                                        id,
                                        type,
                                        coins,
                                        rs,
                                        live
                                    )
                                // Items go into the field rather than a fresh list, so a second
                                // load adds to the first one's entries.
                                redeemList.add(item)

                                // These run once per item, so the grid becomes visible as soon as
                                // at least one element has been parsed.
                                binding.recycler.visibility = View.VISIBLE
                                binding.loading.visibility = View.GONE
                                binding.nodata.visibility = View.GONE

                            }


                            // With 2 columns, 5 items are laid out in rows of 2, 2 and 1.
                            binding.recycler.layoutManager = GridLayoutManager(this@Redeem_Show_Activity,2)
                            binding.recycler.adapter = RedeemAdapters(redeemList)

                        }
                        }

                        // Only the spinner is hidden and recycler and nodata stay GONE, so after
                        // the toast the content area is blank.
                        override fun onError(anError: ANError?) {
                            binding.loading.visibility = View.GONE
                            Toast.makeText(this@Redeem_Show_Activity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                        }

                    })
            }

            // A token failure ends the same way as a network error: spinner hidden, toast shown,
            // nothing else visible.
            override fun tokenError(message: String) {
                binding.loading.visibility = View.GONE
                Toast.makeText(this@Redeem_Show_Activity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }

        })

    }
}
