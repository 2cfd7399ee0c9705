/*
 * Collects the fields of a report request through chained setters and hands the builder to
 * ReportSender; the static getters read those fields back from a given builder.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;

/**
 * Every field starts null and stays null unless its setter is called; build performs no checks on
 * them.
 */
public class RequestBuilder
    {
        public String message;
        public String category;
        public String tags;
        public String type;
        public Bundle extras;
        public String label;
        public String title;
        public Uri data;
        public String sender;

        /**
         * Each static accessor takes the builder as an argument and returns its field as is, so
         * passing a null builder throws NullPointerException.
         */
        public static String getTitle(RequestBuilder builder)
            { return builder.title; }

        public static String getMessage(RequestBuilder builder)
            { return builder.message; }

        public static String getTags(RequestBuilder builder)
            { return builder.tags; }

        public static String getCategory(RequestBuilder builder)
            { return builder.category; }

        public static String getType(RequestBuilder builder)
            { return builder.type; }

        public static String getLabel(RequestBuilder builder)
            { return builder.label; }

        public static Uri getData(RequestBuilder builder)
            { return builder.data; }

        public static Bundle getExtras(RequestBuilder builder)
            { return builder.extras; }

        public static String getSender(RequestBuilder builder)
            { return builder.sender; }

        /**
         * Each setter overwrites its field and returns this, so calls can be chained in any order,
         * and a later call replaces an earlier value.
         */
        public RequestBuilder setMessage(String message)
        {
            this.message = message;
            return this;
        }

        public RequestBuilder setCategory(String category)
        {
            this.category = category;
            return this;
        }

        public RequestBuilder setType(String type)
        {
            this.type = type;
            return this;
        }

        public RequestBuilder setLabel(String label)
        {
            this.label = label;
            return this;
        }

        public RequestBuilder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public RequestBuilder setDataUri(Uri data)
        {
            this.data = data;
            return this;
        }

        /**
         * Stores the single string in tags, replacing any earlier value.
         */
        public RequestBuilder setTag(String tags)
        {
            this.tags = tags;
            return this;
        }

        public RequestBuilder setExtras(Bundle extras)
        {
            this.extras = extras;
            return this;
        }

        /**
         * Fills sender, the field that getSender returns.
         */
        public RequestBuilder setSource(String sender)
        {
            this.sender = sender;
            return this;
        }

        /**
         * Passes this builder itself, together with null, to the ReportSender constructor.
         */
        public ReportSender build()
        {
            return new ReportSender(this, null);
        }
    }
