/*
 * Value object pairing a config purpose, a source and an int token, with equality, hashing and a
 * readable string over all three.
 */
package unnamed;

public final class RemoteConfigSourceHandle {
   public final RemoteConfigPurpose purpose;
   public final RemoteConfigSource source;
   public final int token;

   public RemoteConfigSourceHandle(RemoteConfigPurpose purpose, RemoteConfigSource source, int token) {
      super();
      this.purpose = purpose;
      this.source = source;
      this.token = token;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RemoteConfigSourceHandle)) {
         return false;
      } else {
         RemoteConfigSourceHandle handle = (RemoteConfigSourceHandle) other;
         // The purpose is compared by identity and the source through Objects2.areEqual. hashCode
         // combines the same three fields as (purpose * 31 + source) * 31 + token.
         if (this.purpose != handle.purpose) {
            return false;
         } else if (!Objects2.areEqual(this.source, handle.source)) {
            return false;
         } else {
            return this.token == handle.token;
         }
      }
   }

   @Override
   public int hashCode() {
      return (this.purpose.hashCode() * 31 + this.source.hashCode()) * 31 + Integer.hashCode(this.token);
   }

   @Override
   public String toString() {
      return "RemoteConfigSourceHandle(purpose=" + this.purpose + ", source=" + this.source + ", token=" + this.token + ')';
   }
}
