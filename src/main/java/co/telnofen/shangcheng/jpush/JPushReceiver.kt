/*
 * Extends the SDK push receiver; isGoToReleaseMain always returns true, and the toGoYouMain hook
 * is left empty.
 */
package co.telnofen.shangcheng.jpush

import android.content.Context
import android.os.Bundle

import co.bxvip.sdk.jpush.BxJPushReceiverImpl

class JPushReceiver :BxJPushReceiverImpl(){

    override fun isGoToReleaseMain(): Boolean {
        return true
    }

    /* 推送跳转页面
     * 扩展参数
     * */
    override fun toGoYouMain(context: Context, bundle: Bundle?) {

    }

}
