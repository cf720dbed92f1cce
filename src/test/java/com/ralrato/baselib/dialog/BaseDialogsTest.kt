/*
 * Opens four base dialogs on one activity, makes a choice in each, and records every choice in one
 * list. It then builds a title bar. The yes/no dialog reports true for the positive button,
 * tapping female reports "sex1", the wheel reports the selected index, and the bottom list reports
 * the clicked entity's name. The final assert compares all four choices in order.
 */
package com.ralrato.baselib.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.R
import com.ralrato.baselib.widget.RenlatorTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The base dialogs show what they are given and report the user's choice; the title bar shows its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseDialogsTest {

    @Test
    fun dialogsReportTheChoice_titleBarShowsItsTitle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val choices = mutableListOf<Any>()

        val yesNo = object : BaseYNCenterDialog(activity) {
            override fun onClickButton(positive: Boolean) { choices.add(positive) }
        }
        // An empty description should hide the description view, which the GONE check confirms.
        yesNo.setInfo("退出登录", "", "取消", "确定")
        yesNo.show()
        assertEquals("确定", yesNo.tvPositive.text)
        assertEquals(android.view.View.GONE, yesNo.tvDesc.visibility)
        yesNo.tvPositive.performClick()
        assertFalse(yesNo.isShowing)

        val sex = ChoiceSexDialog(activity)
        sex.addListener { choices.add("sex$it") }
        sex.show()
        sex.findViewById<TextView>(R.id.tv_female)!!.performClick()
        assertFalse(sex.isShowing)

        val wheel = object : SingleWheelChooseDialog(activity) {
            override fun onConfirm(choosePos: Int) { choices.add("wheel$choosePos"); dismiss() }
        }
        // The second argument preselects index 2, so confirming without scrolling is expected to
        // record "wheel2".
        wheel.setData(listOf("18", "19", "20"), 2)
        wheel.show()
        wheel.findViewById<TextView>(R.id.tv_deter)!!.performClick()

        val list = object : BaseChoiceBottomDialog<BaseChoiceBottomDialog.Entity>(activity) {
            override fun onChoice(pos: Int, t: Entity) { choices.add("item:" + t.name) }
        }
        list.setData(mutableListOf(BaseChoiceBottomDialog.Entity("拍照", "1"), BaseChoiceBottomDialog.Entity("相册", "2")))
        list.show()
        // The RecyclerView is measured and laid out by hand so that its rows exist as children.
        // Child 1 is the second entry, "相册".
        list.rvItem!!.measure(0, 0)
        list.rvItem!!.layout(0, 0, 1080, 1000)
        list.rvItem!!.getChildAt(1).performClick()

        assertEquals(listOf<Any>(true, "sex1", "wheel2", "item:相册"), choices)

        val bar = RenlatorTitleBar.Companion.Builder(activity).apply { mainTitle = "我的咨询" }.build()
        assertEquals("我的咨询", bar.findViewById<TextView>(R.id.tv_main_title).text.toString())
    }
}
