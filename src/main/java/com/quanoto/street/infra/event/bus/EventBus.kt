/*
 * Topic-based publish/subscribe hub that delivers EventObtain messages to EventDispatcher
 * listeners held through weak references. Holding a listener here does not keep it alive, and
 * references whose target has been collected are dropped during dispatch and register. Senders
 * call postEvent on a topic string, which goes through the lazily created shared instance, looks
 * up that topic's list and calls onEvent on each live listener synchronously on the caller's
 * thread.
 */
package com.quanoto.street.infra.event.bus

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 消息传递类
 */
class EventBus {

    //key为topic，value为Dispatcher
    private val dispatchers: MutableMap<String, CopyOnWriteArrayList<WeakReference<EventDispatcher>>> = mutableMapOf()


    /**
     * Listeners are called in registration order; a topic nobody registered is ignored. Iterating
     * a CopyOnWriteArrayList walks a snapshot, so a listener that registers or unregisters inside
     * onEvent does not change the current pass.
     */
    fun dispatch(event: EventObtain) {
        dispatchers[event.name]?.let { list ->
            val removeList = mutableListOf<WeakReference<EventDispatcher>>()
            for (ref in list) {
                val dispatcher = ref.get()
                if (dispatcher == null) {
                    removeList.add(ref)
                    continue
                }
                dispatcher.onEvent(event)
            }
            // 移除已经被销毁的对象
            if (removeList.isNotEmpty()) {
                list.removeAll(removeList)
            }
        }
    }

    /**
     * 注册监听
     */
    fun register(name: String, newDispatcher: EventDispatcher) {
        // An empty topic is never stored, so events posted under an empty name reach no one.
        if (name.isEmpty()) return
        val dispatchers = this.dispatchers[name] ?: CopyOnWriteArrayList()
        val removeList = mutableListOf<WeakReference<EventDispatcher>>()
        var isExist = false
        for (ref: WeakReference<EventDispatcher> in dispatchers) {
            val dispatcher = ref.get()
            if (dispatcher == null) {
                removeList.add(ref)
            }
            // Matching uses ==, so one listener object is stored once per topic. The break ends
            // the scan, so dead references after the match stay until a later call.
            if (dispatcher == newDispatcher) {
                isExist = true
                break
            }
        }
        // 移除已经被销毁的对象
        if (removeList.isNotEmpty()) {
            dispatchers.removeAll(removeList)
        }
        // 重复监听对象没有再次被监听
        if (!isExist) {
            dispatchers.add(WeakReference(newDispatcher))
            // Writing the list back matters only on a topic's first registration, when the list
            // was freshly created above.
            this.dispatchers[name] = dispatchers
        }
    }

    /**
     * 取消监听
     */
    fun unregister(dispatcher: EventDispatcher) {
        // There is no topic argument, so the listener is removed from every topic; lists left
        // empty remain in the map.
        for (entry in dispatchers) {
            entry.value.removeIf { it.get() == dispatcher }
        }
    }

    /**
     * 可以监听多个Topic
     */
    fun register(name: Array<String>, newDispatcher: EventDispatcher) {
        for (topic in name) {
            register(topic, newDispatcher)
        }
    }


    /**
     * The lazy delegate creates the single shared instance on first access, synchronized by
     * default.
     */
    companion object {

        /**
         * 获取消息传递类单例 [EventBus]
         */
        val get: EventBus by lazy { EventBus() }
    }


}

/**
 * The receiver string is the topic and value is the optional payload, so a call such as
 * Topic.LOGIN_OUT.postEvent() notifies listeners of that topic.
 */
fun String.postEvent(value: Any? =null) {
    EventBus.get.dispatch(EventObtain(this, value))
}
