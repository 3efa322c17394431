// Stand-in for the host's role data parameters: filled by its caller.
package com.lanlevio.platfrom.core.plugin.analytics;

public class YZXAnalyticsParams {
    public String type;
    public String roleid;
    public String rolename;
    public String rolelevel;
    public String serverid;
    public String servername;
    public String moneyNum;
    public String vip;
    public String partyID;
    public String partyName;
    public String roleCreateTime;

    public String getType() {
        return type;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public String getServerid() {
        return serverid;
    }

    public String getServername() {
        return servername;
    }

    public String getMoneyNum() {
        return moneyNum;
    }

    public String getVip() {
        return vip;
    }

    public String getPartyID() {
        return partyID;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }
}
