/*
 * Starts an Amazon purchase by launching ProxyAmazonBillingActivity from the caller's activity.
 * onPurchaseResult first logs the product at the priority tied to LogEvent.PURCHASE. It then wraps
 * the handler, this launcher, the product, the callback and the error function in a
 * PurchaseResultReceiver. That receiver travels to the proxy activity as an intent extra, together
 * with the product id and the provider given to the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.revenuecat.purchases.amazon.purchasing.ProxyAmazonBillingActivity;

import java.util.LinkedHashMap;

public final class AmazonPurchaseLauncher implements PurchaseResponseHandler {
   /**
    * Set once in the constructor and sent with every launch as the "purchasing_service_provider"
    * extra.
    */
   public final PurchaseProvider purchasingServiceProvider;
   public final LinkedHashMap pendingRequests = new LinkedHashMap();
   public final LinkedHashMap pendingCallbacks = new LinkedHashMap();

   public AmazonPurchaseLauncher(PurchaseProvider purchasingServiceProvider, Context context) {
      this.purchasingServiceProvider = purchasingServiceProvider;
   }

   @Override
   public final void onPurchaseResult(Handler handler, Activity activity, String userId, StoreProduct product, PurchaseCallback callback, DispatchingFunction onError) {
      // The event is fixed as PURCHASE, so only that case of the switch below runs. It logs at
      // DEBUG, and only when LogConfig.logLevel is at or below DEBUG in LogLevel's order.
      LogEvent logIntent = LogEvent.PURCHASE;
      // invoke() is called only inside a branch that actually writes the log line, so a
      // filtered-out level never builds the message text.
      MessageSupplier message = new MessageSupplier(logIntent, product, (byte) 12);
      String tag;
      String text;
      // The four ERROR events log unconditionally under a fixed tag. Every other event first
      // passes the LogConfig.logLevel check and gets a tag that LogTagFormatter builds from the
      // "[Purchases] - " prefix.
      switch (logIntent) {
      case DEBUG:
         {
            LogLevel level = LogLevel.DEBUG;
            if (LogConfig.logLevel.compareTo(level) <= 0) {
               tag = LogTagFormatter.format(level, new StringBuilder("[Purchases] - "));
               text = (String) message.invoke();
               Log.d(tag, text);
            }
            break;
         }
      case GOOGLE_ERROR:
         {
            Log.e("[Purchases] - ERROR", (String) message.invoke());
            break;
         }
      case GOOGLE_WARNING:
         {
            LogLevel level = LogLevel.WARN;
            if (LogConfig.logLevel.compareTo(level) <= 0) {
               Log.w(LogTagFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         }
      case INFO:
         {
            LogLevel level = LogLevel.INFO;
            if (LogConfig.logLevel.compareTo(level) <= 0) {
               Log.i(LogTagFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         }
      case PURCHASE:
         {
            LogLevel level = LogLevel.DEBUG;
            if (LogConfig.logLevel.compareTo(level) <= 0) {
               tag = LogTagFormatter.format(level, new StringBuilder("[Purchases] - "));
               text = (String) message.invoke();
               Log.d(tag, text);
            }
            break;
         }
      case RC_ERROR:
         {
            Log.e("[Purchases] - ERROR", (String) message.invoke());
            break;
         }
      case RC_PURCHASE_SUCCESS:
         {
            LogLevel level = LogLevel.INFO;
            if (LogConfig.logLevel.compareTo(level) <= 0) {
               Log.i(LogTagFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         }
      case RC_SUCCESS:
         {
            LogLevel level = LogLevel.DEBUG;
            if (LogConfig.logLevel.compareTo(level) <= 0) {
               tag = LogTagFormatter.format(level, new StringBuilder("[Purchases] - "));
               text = (String) message.invoke();
               Log.d(tag, text);
            }
            break;
         }
      case USER:
         {
            LogLevel level = LogLevel.DEBUG;
            if (LogConfig.logLevel.compareTo(level) <= 0) {
               tag = LogTagFormatter.format(level, new StringBuilder("[Purchases] - "));
               text = (String) message.invoke();
               Log.d(tag, text);
            }
            break;
         }
      case WARNING:
         {
            LogLevel level = LogLevel.WARN;
            if (LogConfig.logLevel.compareTo(level) <= 0) {
               Log.w(LogTagFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         }
      case AMAZON_WARNING:
         {
            LogLevel level = LogLevel.WARN;
            if (LogConfig.logLevel.compareTo(level) <= 0) {
               Log.w(LogTagFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         }
      case AMAZON_ERROR:
         {
            Log.e("[Purchases] - ERROR", (String) message.invoke());
            break;
         }
      case GALAXY_WARNING:
         {
            LogLevel level = LogLevel.WARN;
            if (LogConfig.logLevel.compareTo(level) <= 0) {
               Log.w(LogTagFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         }
      case GALAXY_ERROR:
         {
            Log.e("[Purchases] - ERROR", (String) message.invoke());
            break;
         }
      default:
         // If noWhenBranchMatched returns, the method returns without launching the purchase.
         KotlinErrors.noWhenBranchMatched();
         return;
      }

      // The handler, this launcher, the product, the callback and onError go into one object,
      // which is sent as the "result_receiver" extra.
      PurchaseResultReceiver receiver = new PurchaseResultReceiver(handler, this, product, callback, onError);
      int companion = ProxyAmazonBillingActivity.b;
      String sku = product.getId();
      PurchaseProvider provider = this.purchasingServiceProvider;
      // The intent names ProxyAmazonBillingActivity explicitly and is started from the given
      // activity, so the activity must be non-null.
      Intent intent = new Intent(activity, ProxyAmazonBillingActivity.class);
      intent.putExtra("result_receiver", receiver);
      intent.putExtra("sku", sku);
      intent.putExtra("purchasing_service_provider", provider);
      // The method returns right after starting the activity. The purchase outcome never comes
      // back through a return value.
      activity.startActivity(intent);
   }
}
