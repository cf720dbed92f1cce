package cn.renlator.calendar.widget.base

import android.view.MotionEvent

/**
 * 处理日程视图的触摸（滚动、点击）
 */
interface IScheduleWidget {
    fun onTouchEvent(event: MotionEvent): Boolean
}
