/*
 * Supplies the schedule renderer with its fixed layers and its per-task components: 25 hour lines
 * behind, one now-line in front, and one task component per model. Components are cached by model
 * id, so repeated calls for the same id reuse one instance until notifyModelsChanged clears the
 * cache.
 */
package cn.renlator.calendar.widget.schedule

import android.util.SparseArray
import cn.renlator.calendar.widget.base.IScheduleComponent
import cn.renlator.calendar.widget.base.IScheduleRenderAdapter
import cn.renlator.calendar.widget.schedule.components.AppointTaskComponent
import cn.renlator.calendar.widget.schedule.components.ClockLineComponent
import cn.renlator.calendar.widget.schedule.components.ClockLineModel
import cn.renlator.calendar.widget.schedule.components.DailyTaskComponent
import cn.renlator.calendar.widget.schedule.components.EmptyTextComponent
import cn.renlator.calendar.widget.schedule.components.NowLineComponent
import com.ralrato.baselib.model.DailyScheduleModel
import com.ralrato.baselib.model.IScheduleModel

/**
 * 默认的日程页面适配器
 *
 */
class ScheduleAdapter : IScheduleRenderAdapter {

    override var models: MutableList<IScheduleModel> = mutableListOf()

    override var visibleComponents: List<IScheduleComponent<*>> = listOf()

    // 时钟分割线数量
    override val backgroundComponents: List<IScheduleComponent<*>> =
        mutableListOf<IScheduleComponent<*>>().apply {
            // The inclusive range gives 25 lines, hours 0 through 24, so both the top and the
            // bottom of the day get a line.
            for (i in 0..24) {
                add(ClockLineComponent(ClockLineModel(i)))
            }
        }.toList()

    // 当前时钟线
    override val foregroundComponents: List<IScheduleComponent<*>> = listOf(
            NowLineComponent()
    )

    internal val emptyView = EmptyTextComponent()


    /**
     * 创建组件：id 为 -1 时创建 AppointTaskComponent，否则复用缓存中的组件
     * @param model IScheduleModel
     * @return IScheduleComponent<out IScheduleModel>
     */
    override fun onCreateComponent(model: IScheduleModel): IScheduleComponent<out IScheduleModel> {
        // Any model that is not a DailyScheduleModel throws ClassCastException here.
        model as DailyScheduleModel
        // Id -1 always gets a new AppointTaskComponent, which replaces any cached entry under key
        // -1.
        return if (model.id == -1L) {
            // 悬浮新建的任务
            AppointTaskComponent(model).also {
                _taskComponentCache.append(model.id.toInt(), it)
            }
        } else {
            _taskComponentCache.get(model.id.toInt())
                    ?: DailyTaskComponent(model).also {
                        _taskComponentCache.append(model.id.toInt(), it)
                    }
        }
    }


    private val _taskComponentCache = SparseArray<IScheduleComponent<*>>()


    override fun notifyModelsChanged() {
        // Dropping every cached component forces the next onCreateComponent for each id to build a
        // fresh component from the new model.
        _taskComponentCache.clear()
    }
}
