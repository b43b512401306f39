/*
 * Menu of redeem methods. Each button calls nextPage with a short type code and a heading text.
 * nextPage opens Redeem_Show_Activity with those as the "type" and "data" extras and finishes this
 * screen. Back goes to MainActivity.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.databinding.ActivityRedeemsMactivityBinding

class Redeems_MActivity : AppCompatActivity() {
    lateinit var binding: ActivityRedeemsMactivityBinding
    lateinit var colors:Colors
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedeemsMactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        colors = Colors(this@Redeems_MActivity)
        colors.Top_Bar_Color()

        binding.back.setOnClickListener(){
            startActivity(Intent(applicationContext,MainActivity::class.java))
            finish()
        }

        // The first argument is the code that Redeem_Show_Activity sends to the backend, and the
        // second is its heading; the codes do not always match the button names, for example
        // googlePlay sends "play" and bgmi sends "uc".
        binding.paytm.setOnClickListener(){ nextPage("paytm","Redeem Coins With Paytm") }
        binding.upi.setOnClickListener(){ nextPage("upi","Redeem Coins With UPI") }
        binding.googlePlay.setOnClickListener(){ nextPage("play","Redeem Coins as Google Gift Card") }
        binding.ff.setOnClickListener(){ nextPage("ff", "Redeem Coins as Free Fire Diamonds") }
        binding.bgmi.setOnClickListener(){ nextPage("uc","Redeem Coins as BGMI UC") }
        binding.flipkart.setOnClickListener(){ nextPage("flipkart","Redeem Coins as Flipkart Voucher") }
        binding.amazon.setOnClickListener(){ nextPage("amazon","Redeem Coins as Amazon Voucher") }


    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startActivity(Intent(applicationContext,MainActivity::class.java))
        finish()
    }

    /**
     * This screen finishes after starting the next one, which is why Redeem_Show_Activity starts
     * it again when the user goes back.
     */
    fun nextPage(type:String,message:String){
        val intent = Intent();
        intent.setClass(applicationContext,Redeem_Show_Activity::class.java)
        intent.putExtra("type",type)
        intent.putExtra("data",message)
        startActivity(intent)
        finish()
    }
}
