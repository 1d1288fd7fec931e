/*
 * Forwards Android MediaPlayer callbacks to the listener fields of a PlayerHolder, passing the
 * holder in place of the MediaPlayer. The holder is reached through a weak reference, so once it
 * is collected each callback does nothing and the boolean ones return false. Each callback reads
 * the matching listener field at the moment of the event, so listeners can be replaced or cleared
 * on the holder between events. Every callback nests two try blocks: the inner catches throwables
 * from the holder's listener, the outer catches anything else, and both hand the throwable to
 * hxw.ez instead of letting it reach the MediaPlayer.
 */
package unnamed;

import android.media.MediaPlayer;

import com.bytedance.sdk.openadsdk.uzo.hxw;

import java.lang.ref.WeakReference;

public final class PlayerListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
   /**
    * Weak so that registering this object on a MediaPlayer does not keep the PlayerHolder from
    * being collected; get() then returns null.
    */
   public final WeakReference playerRef;

   public PlayerListener(PlayerHolder player) {
      this.playerRef = new WeakReference(player);
   }

   public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
      try {
         // The cast sits inside the outer try, so a failure here is caught and passed to hxw.ez
         // rather than thrown into the player's callback thread.
         PlayerHolder holder = (PlayerHolder)this.playerRef.get();
         if (holder != null) {
            BufferingListener listener = holder.bufferingListener;

            try {
               if (listener != null) {
                  listener.onBufferingUpdate(holder, percent);
               }
            } catch (Throwable innerError) {
               // A listener failure is passed to hxw.ez and then swallowed; each call site passes
               // its own fixed string and number arguments.
               hxw.ez(
                  innerError,
                  "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                  "euw+gRG9atOtT9NUjSGsKULrPw==",
                  "VeE5nAWlRsmiX9FbiQOpJlzbPZECqGw=",
                  97,
                  "e0c79d7a22b85556bf6f59c1077e1eb0"
               );
            }
         }
      } catch (Throwable outerError) {
         // Reached for throwables raised outside the listener call, such as in the reference
         // lookup or cast.
         hxw.ez(
            outerError,
            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
            "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/",
            "VOAPgAW6bNWJRNBonBWhPF4=",
            433,
            "42657eebbd3dd6b8ed87036286c85f7f"
         );
      }
   }

   public final void onCompletion(MediaPlayer mediaPlayer) {
      try {
         PlayerHolder holder = (PlayerHolder)this.playerRef.get();
         if (holder != null) {
            CompletionListener listener = holder.completionListener;

            try {
               if (listener != null) {
                  listener.onCompletion(holder);
               }
            } catch (Throwable innerError) {
               hxw.ez(
                  innerError,
                  "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                  "euw+gRG9atOtT9NUjSGsKULrPw==",
                  "VeE5nAWlRsmjRdpNgBS0IVTg",
                  88,
                  "dab22bed0f48b9fd3f0aa0dcad999937"
               );
            }
         }
      } catch (Throwable outerError) {
         hxw.ez(
            outerError,
            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
            "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/",
            "VOAOmg6sZcKUQ9hT",
            445,
            "553df0a56878aea5fb9883eb197b0bac"
         );
      }
   }

   /**
    * Returns true only when the holder still exists, has an error listener, and that listener
    * returns true. A missing holder, a missing listener or any throwable yields false, which
    * MediaPlayer treats as an unhandled error and then goes on to invoke its completion callback.
    */
   public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
      try {
         PlayerHolder holder = (PlayerHolder)this.playerRef.get();
         if (holder == null) {
            return false;
         }
         ErrorListener listener = holder.errorListener;

         try {
            // With a null listener the && short-circuits, so the listener call is skipped and
            // false is returned.
            return listener != null && listener.onError(holder, what, extra);
         } catch (Throwable innerError) {
            hxw.ez(
               innerError,
               "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
               "euw+gRG9atOtT9NUjSGsKULrPw==",
               "VeE5nAWlRsmlWMVSng==",
               126,
               "06962dc908ef4621adcd8fc0d4e83212"
            );
            // A throwing listener counts as not having handled the error.
            return false;
         }
      } catch (Throwable outerError) {
         hxw.ez(
            outerError,
            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
            "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/",
            "VOAIhxGzew==",
            395,
            "625930ab669232d76bf31e36d8f4b5ec"
         );
         return false;
      }
   }

   /**
    * Uses the same result rule as onError: true only if the holder's info listener exists and
    * reports the event as handled.
    */
   public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
      try {
         PlayerHolder holder = (PlayerHolder)this.playerRef.get();
         if (holder == null) {
            return false;
         }
         InfoListener listener = holder.infoListener;

         try {
            return listener != null && listener.onInfo(holder, what, extra);
         } catch (Throwable innerError) {
            hxw.ez(
               innerError,
               "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
               "euw+gRG9atOtT9NUjSGsKULrPw==",
               "VeE5nAWlRsmpRNFS",
               135,
               "bc71a0c1ec8b59c33370751f0e56ff13"
            );
            return false;
         }
      } catch (Throwable outerError) {
         hxw.ez(
            outerError,
            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
            "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/",
            "VOAEmwWz",
            382,
            "a1fce8366caf1924a2a40eda1c9c7b05"
         );
         // Any failure outside the listener call also reports the info event as not handled.
         return false;
      }
   }

   public final void onPrepared(MediaPlayer mediaPlayer) {
      try {
         PlayerHolder holder = (PlayerHolder)this.playerRef.get();
         if (holder != null) {
            PreparedListener listener = holder.preparedListener;

            try {
               if (listener != null) {
                  listener.onPrepared(holder);
               }
            } catch (Throwable innerError) {
               hxw.ez(
                  innerError,
                  "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                  "euw+gRG9atOtT9NUjSGsKULrPw==",
                  "VeE5nAWlRsmwWNJNjQOlLA==",
                  79,
                  "fa4cbdb4a6c069b597186d87389de0ec"
               );
            }
         }
      } catch (Throwable outerError) {
         hxw.ez(
            outerError,
            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
            "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/",
            "VOAdhwasaNWFTg==",
            457,
            "a046b914533755c5953651434d4e8b46"
         );
      }
   }

   public final void onSeekComplete(MediaPlayer mediaPlayer) {
      try {
         PlayerHolder holder = (PlayerHolder)this.playerRef.get();
         if (holder != null) {
            SeekCompleteListener listener = holder.seekCompleteListener;

            try {
               if (listener != null) {
                  listener.onSeekComplete(holder);
               }
            } catch (Throwable innerError) {
               hxw.ez(
                  innerError,
                  "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                  "euw+gRG9atOtT9NUjSGsKULrPw==",
                  "VeE5nAWlRsmzT9JWrx6tOFfrOZA=",
                  106,
                  "a2ec384db00a9575cffef0c3cc3c8b55"
               );
            }
         }
      } catch (Throwable outerError) {
         hxw.ez(
            outerError,
            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
            "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/",
            "VOAekAa3SsiNWttYmBQ=",
            421,
            "691087597d7a86474b11be3b27ccfb4f"
         );
      }
   }

   /**
    * Width and height are forwarded unchanged, followed by two constant arguments of 1, because
    * this MediaPlayer callback supplies no further values.
    */
   public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
      try {
         PlayerHolder holder = (PlayerHolder)this.playerRef.get();
         if (holder != null) {
            VideoSizeListener listener = holder.videoSizeListener;

            try {
               if (listener != null) {
                  listener.onVideoSizeChanged(holder, width, height, 1, 1);
               }
            } catch (Throwable innerError) {
               hxw.ez(
                  innerError,
                  "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                  "euw+gRG9atOtT9NUjSGsKULrPw==",
                  "VeE5nAWlRsm2Q9NYgyKpMl7NJZQNu2zD",
                  118,
                  "6a42eec2f49084fd5e8112cd2ad70a35"
               );
            }
         }
      } catch (Throwable outerError) {
         hxw.ez(
            outerError,
            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
            "euAphwy1beqFTt5cvB2hMV78abQNuHvIiU76WIgYoRhX7zSQEZBg1JRP2VieOa8kX+s/",
            "VOAbnAe5ZvSJUNJ+hBCuL17q",
            409,
            "d0e26f91188703a1ede8321506a78a09"
         );
      }
   }
}
