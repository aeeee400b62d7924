/*
 * Key names for the Preference delegates and helpers; when the value is user-scoped, the stored
 * key is the uid followed by one of these strings.
 */
package com.quanoto.street.infra.storage.sp

/**
 * Values are stored under these exact strings, so changing one leaves data saved under the old
 * string unread.
 */
const val KEY_FIRST_LOGIN = "first_login"

const val KEY_DEBUG_ENV = "debug_env"
const val KEY_ENV_ROUTE = "env_route"

const val KEY_INIT_SETTING = "init_setting"

const val KEY_CACHE_REGION_TREE = "cache_region_tree"

// 存储用户身份信息
const val KEY_USER_INFO = "user_info"

/**
 * Four agreement flags, a general one and three pet ones, each stored under its own key.
 */
const val KEY_PROTOCOL_AGREED = "protocol_agreed"
const val KEY_PET_CONV_PROTOCOL_AGREED = "pet_conv_protocol_agreed"
const val KEY_PET_TRAINING_PROTOCOL_AGREED = "pet_training_protocol_agreed"
const val KEY_PET_QA_PROTOCOL_AGREED = "pet_qa_protocol_agreed"

/**
 * 最后一次显示升级弹框的时间
 */
const val KEY_LAST_SHOW_UPGRADE_DIALOG_TIME = "key_last_show_upgrade_dialog_time"

const val KEY_TEST = "test"
/**
 * 用户上次的ip地址
 */
const val LAST_IP_ADDRESS = "LAST_IP_ADDRESS"




const val TAG_LAST_SHOW_CHECK_IN_DIALOG_TIME = "tag_lastShowCheckInDialogTime";
const val TAG_WEB_VIEW_CAN_BACK_COUNT = "tag_WebViewCanBackCount";


/**
 * 蒙层引导
 */
const val KEY_SHOWED_GUIDE = "showed_guide_"
/**
 * Evaluates to "showed_guide_mask"; KEY_SHOWED_GUIDE ends in an underscore so a suffix can be
 * appended to it.
 */
const val KEY_SHOWED_GUIDE_MASK = "${KEY_SHOWED_GUIDE}mask"
/**
 * 状态栏高度
 */
const val KEY_STATUS_BAR_HEIGHT = "status_bar_height"

/**
 * 最后检查通知开关状态的时间
 */
const val TAG_CHECK_NOTIFICATION_SWITCH_STATUS_LAST_TIME = "tag_CheckNotificationSwitchStatusLastTime"

const val TAG_LAST_FEEDBACK_WECHAT_CS_DIALOG_TIME = "tag_lastFeedbackWechatCSDialogTime"
