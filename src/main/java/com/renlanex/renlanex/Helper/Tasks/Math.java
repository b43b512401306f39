/*
 * Picks two random integers, adds them, and passes the sum and both operands to the callback as
 * decimal strings.
 */
package com.renlanex.renlanex.Helper.Tasks;

import java.util.Random;

public class Math {
    public void getmath(OnGetMath onGetMath) {

        Random random = new Random();

        // nextInt(100) gives 0 to 99 and nextInt(80) gives 0 to 79, so the sum ranges from 0 to
        // 178; for example, 42 and 17 give "59".
        int num = random.nextInt(100);
        int num2 = random.nextInt(80);

        int total = num + num2;

        onGetMath.get(String.valueOf(total), String.valueOf(num), String.valueOf(num2));


    }

    public interface OnGetMath {
        void get(String ans, String num, String num2);
    }
}
