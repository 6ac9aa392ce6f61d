// Stand-in for playerbase (com.kk.taurus.playerbase.receiver.IReceiverGroup).
package com.kk.taurus.playerbase.receiver;

public interface IReceiverGroup {

    void setOnReceiverGroupChangeListener(OnReceiverGroupChangeListener onReceiverGroupChangeListener);

    void addReceiver(String key, IReceiver receiver);

    void removeReceiver(String key);

    void forEach(OnLoopListener onLoopListener);

    <T extends IReceiver> T getReceiver(String key);

    GroupValue getGroupValue();

    void clearReceivers();

    interface OnLoopListener {
        void onEach(IReceiver receiver);
    }

    interface OnReceiverGroupChangeListener {
        void onReceiverAdd(String key, IReceiver receiver);

        void onReceiverRemove(String key, IReceiver receiver);
    }

    /** Told about changes of the group values whose keys filterKeys() names. */
    interface OnGroupValueUpdateListener {
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }
}
