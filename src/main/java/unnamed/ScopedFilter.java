/*
 * Decides whether a tree or a single element passes: everything passes when allowEmpty is set and
 * denyAll is not, otherwise the filter's matcher decides.
 */
package unnamed;

public final class ScopedFilter {

   public final Filter2 filter;
   public final boolean allowEmpty;
   public final boolean denyAll;

   public ScopedFilter(Filter2 filter, boolean allowEmpty, boolean denyAll) {
      this.filter = filter;
      this.allowEmpty = allowEmpty;
      this.denyAll = denyAll;
   }

   public final boolean matchesTree(CancelTag tree) {
      // An empty tree passes only under that allowEmpty-without-denyAll setting; a non-empty tree
      // is judged by its front element alone.
      return tree.isEmpty() ? this.allowEmpty && !this.denyAll : this.matches(tree.getFront());
   }

   public final boolean matches(Element2 property) {
      return this.allowEmpty && !this.denyAll || this.filter.matcher.matches(property);
   }
}
