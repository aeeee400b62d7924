package com.quanoto.street.infra.event.bus

/**
 * topic 消息分发的对象
 *      继承此接口，重写 [onEvent]，可分发对应的topic消息
 */
interface EventDispatcher {

    /**
     * Called on the posting thread, once for each topic this dispatcher registered.
     */
    fun onEvent(evenObtain: EventObtain)

}
