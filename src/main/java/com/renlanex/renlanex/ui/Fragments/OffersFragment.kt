/*
 * Fetches a list of offers from a server and shows them in a RecyclerView, while looking up the
 * device advertising ID on a separate thread. onCreateView inflates the binding, starts that
 * thread, puts the loading view in front of the list and calls load_Offer, which posts a form
 * request through Volley. The reply listener parses the JSON into OfferList items held in
 * offerList and hands them, together with adsid, to OfferAdapter. The thread writes adsid and the
 * listener reads it, with nothing ordering the two, so the adapter gets whatever adsid holds when
 * the reply is parsed.
 */
package com.renlanex.renlanex.ui.Fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.renlanex.renlanex.Adapters.OfferAdapter
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.databinding.FragmentOffersBinding
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.identifier.AdvertisingIdClient.Info
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.renlanor.taskjoy.Model.OfferList
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class OffersFragment : Fragment() {

    lateinit var binding : FragmentOffersBinding
    lateinit var loading: Loading
    /**
     * Kept as a field, so it outlives the view; load_Offer clears it before refilling, which stops
     * entries piling up when the view is recreated and the request runs again.
     */
    var offerList = ArrayList<OfferList>()
    /**
     * Written by the background thread in onCreateView; a null result from getAdId becomes the
     * text "null" through Kotlin's nullable toString.
     */
    var adsid=""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentOffersBinding.inflate(inflater,container,false)
        loading = Loading(requireContext())

        // getAdvertisingIdInfo blocks on Play services and must not run on the main thread, so the
        // lookup runs on a plain thread that ends after the assignment.
        object : Thread() {
            override fun run() {
                adsid = getAdId().toString()
                Log.d("myApp_data", "ad $adsid")
            }
        }.start()

        // The list stays hidden behind the loading view until at least one offer has been parsed.
        // If status is false or the array is empty, the loading view stays visible; a failed
        // request or an unreadable reply hides it and shows a toast.
        binding.recycler.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE

        if (isAdded){
            load_Offer()
        }
        return binding.root
    }


      fun load_Offer() {
        // A new Volley queue is created on each call; Volley delivers both listeners on the main
        // thread, so they can touch the views directly.
        var queue: RequestQueue = Volley.newRequestQueue(context)
        var stringRequest = object :
            StringRequest(Request.Method.POST, "https://offers-server.example/api/getoffers.php",
                Response.Listener { response ->
                    Log.d("myapp", response)
                    // Any missing key or wrong type, in the envelope or in any single offer,
                    // throws JSONException and lands in the catch below; offers parsed before that
                    // stay in offerList, but no adapter is attached.
                    try {
                        val jsonObject = JSONObject(response)
                        val status = jsonObject.getBoolean("status")
                        if (status){
                            val offers = jsonObject.getJSONArray("offers")
                            offerList.clear()

                            // Example: an array of three offers yields three OfferList entries in
                            // array order, each built from the fourteen fields read below.
                            for (i in 0 until offers.length()) {
                                val singleOffer = offers.getJSONObject(i)
                                val id:Int = singleOffer.getInt("id")
                                val title : String =singleOffer.getString("title")
                                val shortDescription : String =singleOffer.getString("short_description")
                                val description : String =singleOffer.getString("description")
                                // Read as a Long, so coin values beyond the Int range still parse.
                                val coins : Long =singleOffer.getLong("coins")
                                val offerid : String =singleOffer.getString("offerid")
                                val icon_url : String =singleOffer.getString("icon_url")
                                val offer_link : String =singleOffer.getString("offer_link")
                                val button1_color : String =singleOffer.getString("button1_color")
                                val button2_color : String =singleOffer.getString("button2_color")
                                val type : String =singleOffer.getString("type")
                                val live : String =singleOffer.getString("live")
                                val network : String =singleOffer.getString("network")
                                val info : String =singleOffer.getString("info")

                                // Arguments are positional, so their order must match the
                                // OfferList constructor.
                                val offer = OfferList(
                                    id,title,shortDescription,description,coins,offerid,icon_url,offer_link,
                                    button1_color,button2_color,type,live,network,info
                                )

                                offerList.add(offer)
                                binding.recycler.visibility = View.VISIBLE
                                binding.loading.visibility = View.GONE

                            }
                            // reverseLayout lays items out from end to start, so the on-screen
                            // order is the reverse of the array order.
                            val layoutManager = LinearLayoutManager(binding.root.context)
                            layoutManager.reverseLayout = true
                            layoutManager.stackFromEnd = true
                            binding.recycler.layoutManager = layoutManager
                            // The adapter receives adsid as it stands at this moment, not any
                            // later value from the background thread.
                            binding.recycler.adapter = OfferAdapter(offerList,adsid)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        binding.loading.visibility = View.GONE
                        Toast.makeText(binding.root.context, "Server issue try again!", Toast.LENGTH_SHORT).show()
                    }

                },
                Response.ErrorListener { error ->
                    binding.loading.visibility = View.GONE
                    Toast.makeText(binding.root.context, "Server issue try again!", Toast.LENGTH_SHORT).show()
                }) {
            // Volley sends this map form-encoded as the POST body.
            override fun getParams(): MutableMap<String, String> {
                val params: MutableMap<String, String> = HashMap()

                // parameters passed to the server
                params["live"] = "public"
                params["offerid"] = ""

                return params
            }
        }

        // the response arrives in the listener above
        queue.add(stringRequest)

    }



    @Synchronized
    fun getAdId(): String? {
        var adInfo: Info? = null
        // Play services errors are only logged and leave adInfo null instead of propagating.
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(requireContext())
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var id: String? = null
        // When adInfo is null, the !! throws a NullPointerException that is caught here, so the
        // method returns null instead of crashing.
        try {
            id = adInfo!!.id
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return id
    }

}
