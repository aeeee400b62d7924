/*
 * Callback for the address edit request that AddressListAdapter posts when a default is picked;
 * its response ignores the String result.
 */
package net.selrozo.b2b2c.android.adapter;

import net.selrozo.b2b2c.android.util.BeanCallback;

class AddressEditCallback extends BeanCallback<String> {

   private final AddressListAdapter adapter;

   AddressEditCallback(AddressListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void response(String result) {
   }

}
