// Stand-in for the Alipay payment service (a billing service, not rebuilt here). The pay step hands it
// the order's pay information; it always answers unpaid. Only a test's own call to setAnswer can make
// it answer paid.
package com.fendevex.payment;

public final class PaymentAdapter {

    private static boolean answer;
    /** The pay information of the last order handed over. */
    public static String lastOrder;

    /** Pays the order: true when it is paid. */
    public boolean pay(String orderInfo) {
        lastOrder = orderInfo;
        return answer;
    }

    /** For tests only: what the next payments answer. */
    public static void setAnswer(boolean paid) {
        answer = paid;
    }
}
