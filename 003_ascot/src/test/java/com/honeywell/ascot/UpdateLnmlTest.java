package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** The LON VAV's hidden updateLnml action rebuilds its NV/NCI slots from its LNML file. */
public class UpdateLnmlTest
{
  @Test public void restoresARemovedNetworkVariable()
  {
    LonStation st = new LonStation();
    // The count is taken before the removal. It shows that the rebuild restores the missing
    // variable and adds no duplicates.
    int nvs = st.vav.getChildren(javax.baja.lonworks.BLonComponent.class).length;
    st.vav.remove("nvoTime");
    st.vav.updateLnml();
    assertNotNull(st.vav.get("nvoTime"));
    assertEquals(nvs, st.vav.getChildren(javax.baja.lonworks.BLonComponent.class).length);
  }
}
