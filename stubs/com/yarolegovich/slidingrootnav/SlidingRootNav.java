// Replacement for the SlidingRootNav library, which no registry serves: the menu behind the
// activity's content, shown by sliding the content aside. SlidingRootNavBuilder builds it.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    void closeMenu();
}
