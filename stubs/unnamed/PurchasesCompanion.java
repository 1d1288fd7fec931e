// Stand-in for the billing SDK's companion object of its client singleton (merged build name
// PurchasesCompanion): the client class (Purchases) exposes it as Purchases.companion.
package unnamed;

public final class PurchasesCompanion {
}
