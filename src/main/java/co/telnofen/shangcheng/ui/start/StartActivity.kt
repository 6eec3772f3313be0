/*
 * Customizes the SDK start screen through its override flags: the loading and version views are
 * hidden, the permission and no-network choices defer to the base class, and toYourMainActivity
 * opens MainTestActivity.
 */
package co.telnofen.shangcheng.ui.start

import android.content.Intent

import co.bxvip.sdk.ui.BxStartActivityImpl
import co.telnofen.shangcheng.ui.main.MainTestActivity

class StartActivity : BxStartActivityImpl(){

    // 返回true即为不向系统申请权限，false则相反
    override fun notCheckPermission(): Boolean {
        return super.notCheckPermission()
    }

    // 无网络链接时便不进入闪屏页并跳入您的自定义页面，true为使用，false不使用
    override fun noNetworkJumpYourActivity(): Boolean {
        return super.noNetworkJumpYourActivity()
    }

    // 隐藏LoadingUI显示
    override fun hideLoadingShow(): Boolean {
        return true
    }


    // 隐藏Version控件显示
    override fun hideVersionShow(): Boolean {
        return true
    }

    // 跳转到主页面并关闭启动页
    override fun toYourMainActivity() {
        startActivity(Intent(this, MainTestActivity::class.java))
        // Finishing the start screen removes it from the back stack, so pressing back in
        // MainTestActivity does not return here.
        finish()

    }
}
