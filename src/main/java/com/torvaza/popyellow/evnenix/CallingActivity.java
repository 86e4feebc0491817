package com.torvaza.popyellow.evnenix;

import common.HostActivityBase;

/**
 * The call screen that the menu and the chat open.
 */
public class CallingActivity extends HostActivityBase {
}
