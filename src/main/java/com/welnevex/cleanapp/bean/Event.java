/*
 * Groups the event types: four carry no data, and SearchAppLog carries one name that
 * CleanAppFragment appends to its scan list.
 */
package com.welnevex.cleanapp.bean;

public class Event {
    public static class CartEvent {

    }


    public static class LoginEvent {

    }

   public static class ClearCacheEvent {

    }

    public static class MainCleanCache {

    }

    public static class SearchAppLog {
        public String putLogName;
    }
}
