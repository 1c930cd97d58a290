/*
 * On each destination change, marks checked every menu item of a weakly held view for which
 * l3.a_2.s accepts the destination and item id. Other items are left unchanged. Once the view has
 * been collected, the listener removes itself from the stored controller's p instead.
 */
package app.ui.navigation

import T2.k_2
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import java.lang.ref.WeakReference
import u0.E_2
import u0.m_2
import u0.z_2

class MenuSyncListener(
    val viewRef: WeakReference<k_2>,
    val controller: E_2,
) : m_2 {

    override fun a(
        controller: E_2,
        destination: z_2,
        arguments: Bundle?,
    ) {
        val navView = viewRef.get()
        if (navView == null) {
            // The view is gone, so stop listening for destination changes
            this.controller.p.remove(this)
            return
        }
        val menu: Menu = navView.getMenu()
        val size: Int = menu.size()
        var i: Int = 0
        while (i < size) {
            val item: MenuItem = menu.getItem(i)
            if (l3.a_2.s(destination, item.getItemId())) {
                item.setChecked(true)
            }
            ++i
        }
    }
}
