package cn.renlator.calendar.widget.base

import com.ralrato.baselib.model.IScheduleModel

/**
 * 把日程数据转成绘制单元
 */
interface IScheduleRenderAdapter {
    var models: MutableList<IScheduleModel>
    var visibleComponents: List<IScheduleComponent<*>>
    val backgroundComponents: List<IScheduleComponent<*>>
    val foregroundComponents: List<IScheduleComponent<*>>

    fun onCreateComponent(model: IScheduleModel): IScheduleComponent<out IScheduleModel>

    fun notifyModelsChanged()
}
