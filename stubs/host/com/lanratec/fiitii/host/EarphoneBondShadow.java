/*
 * Stand-in for the phone's Bluetooth stack's bonding, on top of Robolectric's BluetoothDevice
 * shadow (which bonds without telling anyone): createBond on the attached Earphone lets the
 * earphone accept or refuse, with the BOND_STATE_CHANGED broadcasts a phone sends. Registered in
 * src/test/resources/robolectric.properties.
 */
package com.lanratec.fiitii.host;

import android.bluetooth.BluetoothDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;

@Implements(BluetoothDevice.class)
public class EarphoneBondShadow extends ShadowBluetoothDevice {

    @RealObject
    private BluetoothDevice real;

    @Implementation
    @Override
    protected boolean createBond() {
        Earphone earphone = Earphone.at(real.getAddress());
        return earphone != null ? earphone.bond() : super.createBond();
    }
}
