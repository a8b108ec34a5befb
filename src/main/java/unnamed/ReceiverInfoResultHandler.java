/*
 * Fills the address detail form from an address picked in the list screen. That screen finishes
 * with result 10002 and a "ReceiverInfo" extra.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client67308.view.WeShopReceiverAddressDetailView;

public final class ReceiverInfoResultHandler implements ActivityResultListener {
  private WeShopReceiverAddressDetailView view;

  public ReceiverInfoResultHandler(WeShopReceiverAddressDetailView view) {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only result code 10002, an address chosen from the list, carries a "ReceiverInfo" extra.
    // Other results leave the form unchanged.
    if (requestCode == 60234 && resultCode == 10002) {
      ReceiverInfo info = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
      WeShopReceiverAddressDetailView.setReceiverInfo(view, info);
      
      // The address is split on single spaces into four fields in order. It needs at least four
      // sections, or indexing throws ArrayIndexOutOfBoundsException. Anything past the fourth is
      // dropped, so "A B C D E" puts "D" in the street field.
      String[] sections = info.address.split(" ");
      WeShopReceiverAddressDetailView.getProvinceView(view).setText(sections[0]);
      WeShopReceiverAddressDetailView.getCityView(view).setText(sections[1]);
      WeShopReceiverAddressDetailView.getDistrictView(view).setText(sections[2]);
      WeShopReceiverAddressDetailView.getStreetView(view).setText(sections[3]);
      WeShopReceiverAddressDetailView.getNameView(view).setText(info.name);
      WeShopReceiverAddressDetailView.getPhoneView(view).setText(info.phone);
      WeShopReceiverAddressDetailView.getZipView(view).setText(info.zipCode);
    }
  }
}
