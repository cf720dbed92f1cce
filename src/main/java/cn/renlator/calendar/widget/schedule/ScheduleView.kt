/*
 * Draws a day's schedules on a canvas and hands touches to the owning widget. render stores the
 * scroll position and refreshSchedules rebuilds, orders and conflict-marks the models; both then
 * invalidate. onDraw then rebuilds components from the adapter's models and paints them in layers.
 * The adapter's models list is shared state: refreshSchedules fills it, onDraw reads it, and each
 * model's conflictList is rewritten in place.
 */
package cn.renlator.calendar.widget.schedule

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import cn.renlator.calendar.widget.ScheduleConfig
import cn.renlator.calendar.widget.base.IScheduleRender
import cn.renlator.calendar.widget.base.IScheduleRenderAdapter
import cn.renlator.calendar.widget.base.IScheduleWidget
import cn.renlator.calendar.widget.tools.getYyyyMd
import cn.renlator.calendar.widget.tools.ifVisible

import com.ralrato.baselib.model.IScheduleModel

class ScheduleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IScheduleRender {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override val calendarPosition: Point = Point()
    /**
     * Must be assigned before the first touch reaches onTouchEvent, or the lateinit access throws.
     */
    override lateinit var widget: IScheduleWidget
    override val adapter: IScheduleRenderAdapter = ScheduleAdapter()
    private val appointModels = arrayListOf<IScheduleModel>()//人为添加的日程
    /**
     * Stores the position passed to every component's updateDrawingRect; y is shifted by
     * paddingTop, which init sets to canvasPadding.
     */
    override fun render(x: Int, y: Int) {
        calendarPosition.x = x
        calendarPosition.y = y + paddingTop
        invalidate()
    }

    override fun refreshSchedules(schedules: List<IScheduleModel>) {
        adapter.models.clear()
        convertModels(schedules)
        adapter.notifyModelsChanged()
        invalidate()
    }

    private fun convertModels(schedules: List<IScheduleModel>) {
        //分类
        appointModels.clear()
        // Entries with taskId -1 come first and each group is sorted by startTime separately, so a
        // -1 entry at 15:00 still precedes a task entry at 9:00.
        appointModels.addAll(schedules.filter { it.taskId == -1L }.sortedBy { it.startTime })

        adapter.models.clear()
        adapter.models.addAll(appointModels)

        adapter.models.addAll(schedules.filterNot { it.taskId == -1L }.sortedBy { it.startTime })
        //检测冲突
        detectConflicts(adapter.models)
    }

    /**
     * Rebuilds each model's conflictList against all others; entries sharing a taskId are never
     * compared, so two -1 entries never list each other.
     */
    private fun detectConflicts(schedules: List<IScheduleModel>) {
        val sortedList = schedules
        //判断每个事件是否与其他有冲突，此实现为O(n²)复杂度
        for (schedule1 in sortedList) {
            schedule1.conflictList.clear()
            for (schedule2 in sortedList) {
                if (schedule1.taskId == schedule2.taskId) continue// 跳过同一个事件

                // 两个事件的时间有重叠，表明存在时间冲突
                if (isTimeConflict(schedule1, schedule2)) {
                    schedule1.conflictList.add(schedule2)
                }
            }
        }
    }

    init {
        this.setPadding(paddingLeft, canvasPadding, paddingRight, canvasPadding)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val models = (adapter as ScheduleAdapter).models
        // With no models the empty view is drawn, but the background and foreground layers still
        // draw.
        if (models.isEmpty()) {
            adapter.emptyView.onDraw(canvas)
        }
        adapter.backgroundComponents.forEach {
            it.updateDrawingRect(calendarPosition)
            if (it.drawingRect.ifVisible(this)) {
                it.onDraw(canvas, paint)
            }
        }
        // Components are recreated on every draw and published to the adapter, painted above the
        // background and below the foreground.
        val visibleComponents = models.map { adapter.onCreateComponent(it) }
        adapter.visibleComponents = visibleComponents
        visibleComponents.forEach {
            it.updateDrawingRect(calendarPosition)
            if (it.drawingRect.ifVisible(this)) {
                it.onDraw(canvas, paint)
            }
        }
        adapter.foregroundComponents.forEach {
            // Foreground components draw only when the selected day is today's date.
            if (ScheduleConfig.selectedDayTime.getYyyyMd() == System.currentTimeMillis().getYyyyMd()) {
                it.updateDrawingRect(calendarPosition)
                if (it.drawingRect.ifVisible(this)) {
                    it.onDraw(canvas, paint)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return widget.onTouchEvent(event)
    }

    private fun isTimeConflict(schedule1: IScheduleModel, schedule2: IScheduleModel): Boolean {
        val start2 = schedule2.startTime
        val end2 = schedule2.endTime
        val start1 = schedule1.startTime
        val end1 = schedule1.endTime
        // The intervals are half-open: 10–20 against 20–30 fails all four checks, so back-to-back
        // items don't conflict, while 10–20 against 15–25 matches the second check.
        return (start2 <= start1 && start1 < end2) // L1的起始时间与L2重叠
                || (start2 + 1 <= end1 && end1 < end2) // L1的结束时间与L2重叠
                || (start1 <= start2 && start2 < end1) // L2的起始时间与L1重叠
                || (start1 + 1 <= end2 && end2 < end1) // L2的结束时间与L1重叠

    }
}
