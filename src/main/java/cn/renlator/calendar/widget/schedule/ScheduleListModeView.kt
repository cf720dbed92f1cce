package cn.renlator.calendar.widget.schedule

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView
import cn.renlator.calendar.widget.ScheduleConfig
import cn.renlator.calendar.widget.schedule.components.DailyTaskListItemView
import com.ralrato.baselib.model.DailyScheduleModel

/**
 * 列表模式：选中日的日程按开始时间排成一列，点击回调 ScheduleConfig.onDailyTaskClickBlock
 */
class ScheduleListModeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    private val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(container)
    }

    fun setSelectedDayTime(time: Long) {
        ScheduleConfig.selectedDayTime = time
    }

    fun refreshSchedules(models: List<DailyScheduleModel>) {
        container.removeAllViews()
        models.sortedBy { it.startTime }.forEach { item ->
            container.addView(DailyTaskListItemView(context).apply {
                model = item
                setOnClickListener { ScheduleConfig.onDailyTaskClickBlock(item) }
            })
        }
    }
}
