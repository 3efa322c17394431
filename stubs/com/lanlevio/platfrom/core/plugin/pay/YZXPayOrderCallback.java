// Stand-in for the host's order callback: answered with the order the host made.
package com.lanlevio.platfrom.core.plugin.pay;

public interface YZXPayOrderCallback {
    void order(YZXPayParams order);
}
