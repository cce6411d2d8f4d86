// Stand-in for com.futuremind.recyclerviewfastscroll.SectionTitleProvider (library not served by
// any registry): an adapter that implements it gives the text of the fast scroller's bubble.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
