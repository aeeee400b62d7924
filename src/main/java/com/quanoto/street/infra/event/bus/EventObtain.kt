package com.quanoto.street.infra.event.bus

/**
 * 消息传递流 模型 [name] 消息名称 [value] 传递值
 * name 为topic
 */
data class EventObtain(val name: String, val value: Any? = null)
