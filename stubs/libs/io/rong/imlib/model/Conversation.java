package io.rong.imlib.model;

/**
 * Stand-in for the Rong IM library (io.rong.imlib): only the conversation types, whose names key
 * RongIM.startConversationList's map and make up the rong:// paths.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE("private"),
        GROUP("group");

        private String mName;

        ConversationType(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }
}
