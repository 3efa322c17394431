// Stand-in for the host's verification reply: getData().getData() is the reply text.
package com.lanlevio.platfrom.model;

public class AuModul {
    public Data data = new Data();

    public Data getData() {
        return data;
    }

    public static class Data {
        public String data;

        public String getData() {
            return data;
        }
    }
}
