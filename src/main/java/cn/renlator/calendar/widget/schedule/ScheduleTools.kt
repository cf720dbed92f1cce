/*
 * Fixes the dimensions of the hour grid and maps a task's start and end times onto vertical pixel
 * positions within one day, where y 0 is midnight and dayHeight is the next midnight.
 * Horizontally, every task spans from clockWidth to clockWidth plus dayWidth.
 */
package cn.renlator.calendar.widget.schedule

import android.graphics.RectF
import cn.renlator.calendar.widget.ScheduleConfig
import cn.renlator.calendar.widget.base.IScheduleComponent
import cn.renlator.calendar.widget.tools.beginOfDay
import cn.renlator.calendar.widget.tools.getDp
import cn.renlator.calendar.widget.tools.getScreenWidth
import com.ralrato.baselib.model.IScheduleModel
import kotlin.math.roundToInt

/**
 * 时钟宽度
 */
val clockWidth = 56f.getDp()
/**
 * Height of one hour; dayHeight is 24 of these.
 */
val clockHeight = 60f.getDp()

/**
 * 一天的高度
 */
val dayHeight = clockHeight * 24

val canvasPadding = 10.getDp()

/**
 * 整点0:00的y坐标
 */
val zeroClockY = canvasPadding


/**
 * 一天的宽度
 */
val dayWidth
    get() = (getScreenWidth() - clockWidth).roundToInt().toFloat()

val flowHeaderDayHeight = 36f.getDp()



fun IScheduleComponent<*>.refreshRect() {
    val right = dayWidth + clockWidth

    val dayStartTime = beginOfDay(this.model.startTime)
    // Multiplying here and dividing by the milliseconds in a day at set below yields dayHeight
    // times the fraction of the day elapsed, so a 6:00 start gives 0.25 of dayHeight.
    val singleTaskTop = (this.model.startTime - dayStartTime.time.time /* 减去当天0点的时间 */) * dayHeight
    val singleTaskBottom =
            dayHeight * (this.model.endTime - dayStartTime.time.time /* 减去当天0点的时间 */) / 24L.times(60L)
                    .times(60L).times(1000L)
    this.originRect.set(clockWidth,
            singleTaskTop / 24L.times(60L).times(60L).times(1000L),
            right,
            singleTaskBottom)
}

fun IScheduleModel.originRect(): RectF {
    val right = dayWidth + clockWidth
    val dayStartTime = beginOfDay(ScheduleConfig.selectedDayTime)
    // Tasks that begin on an earlier day are clamped to the top. The bottom is not clamped, so a
    // task ending after midnight extends below dayHeight.
    val singleTaskTop = if (this.startTime < dayStartTime.time.time) {
        0f
    } else {
        dayHeight * (this.startTime - dayStartTime.time.time) / 24L.times(60L)
                .times(60L).times(1000L)
    }
    val singleTaskBottom =
            dayHeight * (this.endTime - dayStartTime.time.time /* 减去当天0点的时间 */) / 24L.times(60L)
                    .times(60L).times(1000L)
    return RectF(clockWidth,
            singleTaskTop,
            right,
            singleTaskBottom)
}


/**
 * 按组件的模型计算原始区域
 */
fun IScheduleComponent<*>.originRect(): RectF {
    return model.originRect()
}
