/*
 * Holds eleven on/off permissions for the ticket screens in a boolean array, one slot per private
 * index constant and one getter per slot. The Builder starts with every slot true. Each Builder
 * setter changes one slot and returns the Builder so calls chain, and build hands a copy of the
 * array to the private constructor. Because of that copy, and because the configuration has only
 * getters, a built configuration's flags stay fixed even if the Builder is changed and built
 * again.
 */
package com.zoho.desk.asap.asap_tickets.utils;

/**
 * What a host app allows in the ticket screens. Everything is allowed unless the host app builds a
 * configuration that turns it off.
 */
public class ZDPTicketConfiguration {

    /**
     * Indexed by the constants below, so its length has to cover the largest of them,
     * HAPPINESS_THREAD = 10, or that getter throws ArrayIndexOutOfBoundsException.
     */
    private final boolean[] flags;

    /**
     * Each constant is the slot of one permission both here and in the Builder's array. Adding a
     * permission takes a new index, one more true in the Builder's initializer, and a getter and
     * setter pair.
     */
    private static final int ADD_TICKET = 0, TICKET_UPDATE = 1, REPLY = 2, COMMENT = 3, COMMENT_EDIT = 4,
            COMMENT_DELETE = 5, PROPERTIES = 6, DETAIL_SEARCH = 7, FILTER = 8, CHANNEL = 9, HAPPINESS_THREAD = 10;

    /**
     * Private, so a configuration comes only from Builder.build, which passes its own copy of the
     * array.
     */
    private ZDPTicketConfiguration(boolean[] flags) {
        this.flags = flags;
    }

    public boolean isAddTicketAllowed() { return flags[ADD_TICKET]; }

    public boolean isTicketUpdateAllowed() { return flags[TICKET_UPDATE]; }

    public boolean isReplyAllowed() { return flags[REPLY]; }

    public boolean isCommentAllowed() { return flags[COMMENT]; }

    public boolean isCommentEditAllowed() { return flags[COMMENT_EDIT]; }

    public boolean isCommentDeleteAllowed() { return flags[COMMENT_DELETE]; }

    public boolean isTicketPropertiesAllowed() { return flags[PROPERTIES]; }

    public boolean isTicketDetailSearchAllowed() { return flags[DETAIL_SEARCH]; }

    public boolean isTicketFilterAllowed() { return flags[FILTER]; }

    /** Whether a ticket's and a thread's channel icon is shown. */
    public boolean isTicketChannelAllowed() { return flags[CHANNEL]; }

    /** Whether the customer's feedback (happiness rating) threads are listed in a conversation. */
    public boolean isHappinessThreadAllowed() { return flags[HAPPINESS_THREAD]; }

    /** Builds a {@link ZDPTicketConfiguration}; an untouched Builder gives the defaults. */
    public static class Builder {
        /**
         * Eleven trues, one per index constant, so every permission defaults to allowed until a
         * setter turns it off.
         */
        private final boolean[] flags = {true, true, true, true, true, true, true, true, true, true, true};

        /**
         * Every public setter goes through here. For example, new
         * Builder().isReplyAllowed(false).build() gives a configuration where only isReplyAllowed
         * returns false.
         */
        private Builder set(int flag, boolean allowed) {
            flags[flag] = allowed;
            return this;
        }

        public Builder isAddTicketAllowed(boolean allowed) { return set(ADD_TICKET, allowed); }

        public Builder isTicketUpdateAllowed(boolean allowed) { return set(TICKET_UPDATE, allowed); }

        public Builder isReplyAllowed(boolean allowed) { return set(REPLY, allowed); }

        public Builder isCommentAllowed(boolean allowed) { return set(COMMENT, allowed); }

        public Builder isCommentEditAllowed(boolean allowed) { return set(COMMENT_EDIT, allowed); }

        public Builder isCommentDeleteAllowed(boolean allowed) { return set(COMMENT_DELETE, allowed); }

        public Builder isTicketPropertiesAllowed(boolean allowed) { return set(PROPERTIES, allowed); }

        public Builder isTicketDetailSearchAllowed(boolean allowed) { return set(DETAIL_SEARCH, allowed); }

        public Builder isTicketFilterAllowed(boolean allowed) { return set(FILTER, allowed); }

        public Builder isTicketChannelAllowed(boolean allowed) { return set(CHANNEL, allowed); }

        public Builder isHappinessThreadAllowed(boolean allowed) { return set(HAPPINESS_THREAD, allowed); }

        public ZDPTicketConfiguration build() {
            // Clones the array, so setting this Builder again afterwards leaves configurations
            // already built unchanged.
            return new ZDPTicketConfiguration(flags.clone());
        }
    }
}
