/*
 * Reports whether a method name is one of seven supported bridge operations, compared
 * case-insensitively, so "login" and "LOGIN" both return true and any other name returns false.
 */
package com.lanlevio.game;

public class SupportMethod {
    public static boolean isSupportMethod(String method){
        if(method.equalsIgnoreCase("InitDSBridge")||
                method.equalsIgnoreCase("Login")||
                method.equalsIgnoreCase("Pay")||
                method.equalsIgnoreCase("SaveData")||
                method.equalsIgnoreCase("Toast")||
                method.equalsIgnoreCase("Logout")||
                method.equalsIgnoreCase("SwitchAccount")){
            return true;
        }

        return false;
    }
}
