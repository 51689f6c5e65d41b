/*
 * Handles the result passed to a() by c.a.a.a.c_2. When the result's a field is 0, it copies the
 * activity's productIds, wraps each id as c.a.a.a.r and hands them to the billing client's e()
 * with the "inapp" type, a 30000 ms figure and a SkuQueryHandler bound to this listener. If the
 * client's a() is false or e() returns null, a result goes straight to that same SkuQueryHandler.a
 * with a null list. Any other value of a only logs that billing is not initialized.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Future;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public class BillingStartListener implements c.a.a.a.c_2 {
   public final MainActivity activity;

   public BillingStartListener(MainActivity activity) {
     this.activity = activity;
   }

   public void a(c.a.a.a.e billingResult) {
     if (billingResult.a == 0) {
       // Request the details of every in-app product id
       ArrayList productList = new ArrayList<>(this.activity.productIds);
       ArrayList productIds = new ArrayList<>(productList);
       c.a.a.a.a_2 billingClient = this.activity.billingClient;
       SkuQueryHandler queryHandler = new SkuQueryHandler(this);
       c.a.a.a.b_2 bc = (c.a.a.a.b_2) billingClient;
       // When a() is false the query is skipped and c.a.a.a.p.j goes to the handler with a null
       // list; SkuQueryHandler.a acts only on a 0 result with a non-null list, so the shop is left
       // as it is.
       if (!bc.a()) {
         queryHandler.a(c.a.a.a.p.j, null);
       } else if (TextUtils.isEmpty("inapp")) {
         c.b.b.a.e.e.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
         queryHandler.a(c.a.a.a.p.e, null);
       } else {
         ArrayList skusList = new ArrayList<>();
         for (Iterator skusIterator = productIds.iterator(); skusIterator.hasNext(); ) {
           String item = (String) skusIterator.next();
           boolean isEmpty = true;
           if (item != null && item.length() != 0)
             isEmpty = false;

           // A null or empty id stops the whole query with IllegalArgumentException before e() is
           // called, and the ids already wrapped are dropped.
           if (isEmpty) {
             throw new IllegalArgumentException("SKU must be set.");
           }

           skusList.add(new c.a.a.a.r(item));
         }

         c.a.a.a.k callable = new c.a.a.a.k(bc, "inapp", skusList, queryHandler);
         c.a.a.a.u cancelCallbackRunnable = new c.a.a.a.u(queryHandler);
         // The cancel runnable is built from the same handler as the callable; if the Future is
         // null, the client's c() result is sent to the handler at once with a null list.
         Future future = bc.e(callable, 30000L, cancelCallbackRunnable);
         if (future == null) {
           c.a.a.a.e result = bc.c();
           queryHandler.a(result, null);
         }
       }
     } else {
       Log.e("Devlog", "Billing not initialized");
     }
   }
}
