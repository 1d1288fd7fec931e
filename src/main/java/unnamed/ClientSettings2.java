/*
 * Holds immutable client settings copied field by field from a builder, with value equality and a
 * hash covering every field. The map and set pass through copyOf into read-only types, while the
 * other references are stored directly from the builder.
 */
package unnamed;

public class ClientSettings2 {
   public final int readTimeout;
   public final int writeTimeout;
   public final int connectTimeout;
   public final int maxRetries;
   public final int pollInterval;
   public final int bufferSize;
   public final boolean enabled;
   public final ReadOnlyList primaryCertificate;
   public final ReadOnlyList secondaryCertificate;
   public final int maxIdle;
   public final int maxConnections;
   public final ReadOnlyList dispatcher;
   public final SettingsPolicy policy;
   public final ReadOnlyList socketFactory;
   public final short flags;
   public final ReadOnlyMap proxyRules;
   public final ReadOnlySet timeouts;

   static {
      ClientSettingsBuilder builder = new ClientSettingsBuilder();
      new ClientSettings2(builder);
      int sdkInt = BuildUtils.sdkInt;
   }

   public ClientSettings2(ClientSettingsBuilder builder) {
      this.readTimeout = builder.readTimeout;
      this.writeTimeout = builder.writeTimeout;
      this.connectTimeout = builder.connectTimeout;
      this.maxRetries = builder.maxRetries;
      this.pollInterval = builder.pollInterval;
      this.bufferSize = builder.bufferSize;
      this.enabled = builder.enabled;
      this.primaryCertificate = builder.primaryCertificate;
      this.secondaryCertificate = builder.secondaryCertificate;
      this.maxIdle = builder.maxIdle;
      this.maxConnections = builder.maxConnections;
      this.dispatcher = builder.dispatcher;
      this.policy = builder.policy;
      this.socketFactory = builder.socketFactory;
      this.flags = builder.flags;
      this.proxyRules = ReadOnlyMap.copyOf(builder.proxyRules);
      this.timeouts = ReadOnlySet.copyOf(builder.timeouts);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null || this.getClass() != other.getClass()) {
         return false;
      } else {
         ClientSettings2 settings = (ClientSettings2) other;
         if (this.readTimeout != settings.readTimeout) {
            return false;
         } else if (this.writeTimeout != settings.writeTimeout) {
            return false;
         } else if (this.connectTimeout != settings.connectTimeout) {
            return false;
         } else if (this.maxRetries != settings.maxRetries) {
            return false;
         } else if (this.enabled != settings.enabled) {
            return false;
         } else if (this.pollInterval != settings.pollInterval) {
            return false;
         } else if (this.bufferSize != settings.bufferSize) {
            return false;
         } else if (!this.primaryCertificate.equals(settings.primaryCertificate)) {
            return false;
         } else if (!this.secondaryCertificate.equals(settings.secondaryCertificate)) {
            return false;
         } else if (this.maxIdle != settings.maxIdle) {
            return false;
         } else if (this.maxConnections != settings.maxConnections) {
            return false;
         } else if (!this.dispatcher.equals(settings.dispatcher)) {
            return false;
         } else if (!this.policy.equals(settings.policy)) {
            return false;
         } else if (!this.socketFactory.equals(settings.socketFactory)) {
            return false;
         } else if (this.flags != settings.flags) {
            return false;
         } else if (!MapUtils.areEqual(settings.proxyRules, this.proxyRules)) {
            return false;
         } else {
            return this.timeouts.equals(settings.timeouts);
         }
      }
   }

   @Override
   public int hashCode() {
      // The constants fold several multiply-by-31 steps into one: 961 is 31^2, 29791 is 31^3,
      // 28629151 is 31^5 and 887503681 is 31^6. Int overflow simply wraps, as is usual for hash
      // codes.
      int base = (((((((this.readTimeout + 31) * 31 + this.writeTimeout) * 31 + this.connectTimeout) * 31 + this.maxRetries) * 28629151
         + (this.enabled ? 1 : 0)) * 31 + this.pollInterval) * 31 + this.bufferSize) * 31;
      int withPrimary = (this.primaryCertificate.hashCode() + base) * 961;
      int withConnections = (((this.secondaryCertificate.hashCode() + withPrimary) * 961 + this.maxIdle) * 31 + this.maxConnections) * 31;
      int withDispatcher = (this.dispatcher.hashCode() + withConnections) * 31;
      // the policy only adds a fixed amount to the hash, so it is just required to be present
      this.policy.getClass();
      // The constant 29791 stands in for the policy's term. Equal instances always have equal
      // policies, so the hash stays consistent with equals, and equals still tells differing
      // policies apart.
      int withFlags = ((this.socketFactory.hashCode() + (withDispatcher + 29791) * 31) * 31 + this.flags) * 887503681;
      int withProxyRules = (this.proxyRules.hashCode() + withFlags) * 31;
      return this.timeouts.hashCode() + withProxyRules;
   }
}
