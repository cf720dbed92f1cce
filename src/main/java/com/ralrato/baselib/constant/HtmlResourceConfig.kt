/*
 * Keeps the in-memory set of H5 page addresses that other code reads, with one mutable String
 * property per page. When the object is first accessed, each property is seeded from the link of
 * the ProdConfig entry with the same name. refreshData then copies every non-null field of a
 * HtmlConfigModel over the matching property, so defaults come first and overrides second, and
 * later reads see whatever was written last. TestConfig lists a parallel set of links under the
 * same entry names, but the property initializers here reference only ProdConfig. Nothing in this
 * object saves the overrides, so they last only as long as the loaded object does.
 */
package com.ralrato.baselib.constant

import com.ralrato.baselib.model.HtmlConfigModel

/**
 * 配置各个页面加载的HTML地址,是用测试或外网的地址
 */
object HtmlResourceConfig {

    /**
     * Every property below is a non-null String var, so readers never need a null check: the
     * initializer supplies a ProdConfig link, and refreshData assigns only non-null values. Kotlin
     * runs these initializers in declaration order when the object is first touched, so reading
     * any one property, or calling refreshData, seeds all thirty.
     */
    var helpCenter: String = ProdConfig.helpCenter.link //帮助中心
    /**
     * The property name, the ProdConfig entry it reads and the HtmlConfigModel field copied in
     * refreshData all share one spelling. Renaming the property or the enum entry alone makes the
     * initializer or the matching refreshData line stop compiling.
     */
    var counselingTalking: String = ProdConfig.counselingTalking.link //首次约谈流程
    var counselingWork: String = ProdConfig.counselingWork.link //咨询工作原则
    var dissatisfied: String = ProdConfig.dissatisfied.link //不满意我想退款
    var counselingWorks: String = ProdConfig.counselingWorks.link //单次咨询是如何工作的
    var chooseConsultant: String = ProdConfig.chooseConsultant.link //如何选择心理咨询师
    var liveCall: String = ProdConfig.liveCall.link //通话网络不稳定
    var difference: String = ProdConfig.difference.link //在线咨询和线下咨询有什么不同之处
    var renlatorCounseling: String = ProdConfig.renlatorCounseling.link //在线心理咨询的价格是如何确定的
    var renlatorProfessional: String = ProdConfig.renlatorProfessional.link //如何保证心理咨询的专业性
    var childProtect: String = ProdConfig.childProtect.link //未成年人用户保护声明
    var cancellationContent: String = ProdConfig.cancellationContent.link //确认注销以后，会发生什么？
    var cancellationAgreement: String = ProdConfig.cancellationAgreement.link //用户注销协议
    var consultantUserAgreement: String = ProdConfig.consultantUserAgreement.link // 咨询师用户服务协议
    var informedConsent: String = ProdConfig.informedConsent.link //告知同意书
    var visitorUserAgreement: String = ProdConfig.visitorUserAgreement.link //来访用户服务协议
    var consultantPrivacyPolicy: String = ProdConfig.consultantPrivacyPolicy.link //我的隐私政策
    var riskDescription: String =  ProdConfig.riskDescription.link //风险说明和解决方案
    var serviceDescription: String = ProdConfig.serviceDescription.link //使用服务说明
    var visitorPrivacyPolicy: String = ProdConfig.visitorPrivacyPolicy.link //来访用户隐私政策
    var visitorGoalsHelp: String =  ProdConfig.visitorGoalsHelp.link //咨询目标如何帮助你
    var visitorGoalsDescription:String = ProdConfig.visitorGoalsDescription.link //咨询目标填写建议
    var visitorMemosHelp: String =  ProdConfig.visitorMemosHelp.link //记事本如何帮助你
    var SDKPrivacyPolicy: String =  ProdConfig.SDKPrivacyPolicy.link //三方SDK隐私权政策
    var consultationProcessAdvice: String =  ProdConfig.consultationProcessAdvice.link //咨询前建议
    var serviceAgreement: String =  ProdConfig.serviceAgreement.link //服务协议
    /**
     * The ProdConfig riskControl entry carries the same link as the TestConfig entry of that name,
     * so this default is identical whichever enum supplies it.
     */
    var riskControl: String =  ProdConfig.riskControl.link //风控说明
    /**
     * riskControlV2 defaults to a different document from riskControl and is overridden by its own
     * field in refreshData, so neither property affects the other.
     */
    var riskControlV2: String =  ProdConfig.riskControlV2.link //风控说明V2
    var consultationSupervision: String = ProdConfig.consultationSupervision.link //咨询督导
    /**
     * Adding a page takes four matching edits: a property here, an entry in ProdConfig that the
     * initializer reads, a field in HtmlConfigModel and a line in refreshData. Nothing in this
     * object requires a TestConfig entry for it.
     */
    var consultationAuthorization: String = ProdConfig.consultationAuthorization.link //咨询内容授权协议

    /**
     * 更新手动指定的h5地址
     */
    fun refreshData(model: HtmlConfigModel) {
        // Inside run, the model is the innermost implicit receiver, so an unqualified name such as
        // helpCenter reads the model's field, while the this@HtmlResourceConfig label makes each
        // assignment target this object. If the model lacked a field of that name, the unqualified
        // name would fall through to the object's own property, and the line would still compile
        // but copy the property onto itself.
        model.run {
            // ?.let runs the assignment only for a non-null field, so a null means keep the
            // current value. For example, a model whose only non-null field is helpCenter =
            // "a.html" changes helpCenter to "a.html" and leaves the other 29 properties as they
            // were.
            helpCenter?.let { this@HtmlResourceConfig.helpCenter = it }
            // Values are never reset to the ProdConfig defaults between calls. If a first call
            // sets counselingTalking to "b.html" and a second call carries null for it, the
            // property stays "b.html". To get the default back, the model must carry the
            // ProdConfig link, or the property must be assigned directly.
            counselingTalking?.let { this@HtmlResourceConfig.counselingTalking = it }
            counselingWork?.let { this@HtmlResourceConfig.counselingWork = it }
            dissatisfied?.let { this@HtmlResourceConfig.dissatisfied = it }
            counselingWorks?.let { this@HtmlResourceConfig.counselingWorks = it }
            chooseConsultant?.let { this@HtmlResourceConfig.chooseConsultant = it }
            liveCall?.let { this@HtmlResourceConfig.liveCall = it }
            difference?.let { this@HtmlResourceConfig.difference = it }
            renlatorCounseling?.let { this@HtmlResourceConfig.renlatorCounseling = it }
            renlatorProfessional?.let { this@HtmlResourceConfig.renlatorProfessional = it }
            childProtect?.let { this@HtmlResourceConfig.childProtect = it }
            cancellationContent?.let { this@HtmlResourceConfig.cancellationContent = it }
            cancellationAgreement?.let { this@HtmlResourceConfig.cancellationAgreement = it }
            consultantUserAgreement?.let { this@HtmlResourceConfig.consultantUserAgreement = it }
            informedConsent?.let { this@HtmlResourceConfig.informedConsent = it }
            visitorUserAgreement?.let { this@HtmlResourceConfig.visitorUserAgreement = it }
            consultantPrivacyPolicy?.let { this@HtmlResourceConfig.consultantPrivacyPolicy = it }
            riskDescription?.let { this@HtmlResourceConfig.riskDescription = it }
            serviceDescription?.let { this@HtmlResourceConfig.serviceDescription = it }
            visitorPrivacyPolicy?.let { this@HtmlResourceConfig.visitorPrivacyPolicy = it }
            visitorGoalsHelp?.let { this@HtmlResourceConfig.visitorGoalsHelp = it }
            visitorGoalsDescription?.let { this@HtmlResourceConfig.visitorGoalsDescription = it }
            visitorMemosHelp?.let { this@HtmlResourceConfig.visitorMemosHelp = it }
            // SDKPrivacyPolicy keeps its capitalized spelling in the label, the model field and
            // the enum entry, and this copy relies on all three matching exactly.
            SDKPrivacyPolicy?.let { this@HtmlResourceConfig.SDKPrivacyPolicy = it }
            consultationProcessAdvice?.let { this@HtmlResourceConfig.consultationProcessAdvice = it }
            serviceAgreement?.let { this@HtmlResourceConfig.serviceAgreement = it }
            riskControl?.let { this@HtmlResourceConfig.riskControl = it }
            // This line copies independently of the riskControl line above, so a model may update
            // either page alone.
            riskControlV2?.let {  this@HtmlResourceConfig.riskControlV2 = it }
            consultationSupervision?.let { this@HtmlResourceConfig.consultationSupervision = it }
            // This is the last of thirty copies, one per property, in the same order as the
            // declarations. The order has no effect on the result, because no line reads a
            // property that another line writes; each reads only a model field.
            consultationAuthorization?.let { this@HtmlResourceConfig.consultationAuthorization = it }
        }
    }

    /**
     * 测试H5地址配置
     */
    enum class TestConfig(val link: String) {
        /**帮助中心 */
        helpCenter("https://cdn.app.example/files/default/27348e0f-a1bb-43ba-b528-b7477404dfad64e5768ae4b04ac5e0bc7770.html"),

        /**首次约谈咨询*/
        counselingTalking("https://cdn.app.example/files/default/56d8e368-8250-4b6a-a220-25756c5a4cd064e57acde4b04ac5e0bc7774.html"),

        /**咨询工作原则 */
        counselingWork("https://cdn.app.example/files/default/2c3cef55-b449-4fb9-8fdc-5acbd409f99664ed95f0e4b0dce480d6c921.html"),

        /**不满意我想退款 */
        dissatisfied("https://cdn.app.example/files/default/57288d34-eaae-4a1b-9b9b-195ae01e72b964ed95d3e4b0dce480d6c91f.html"),

        /**单次咨询是如何工作的 */
        counselingWorks("https://cdn.app.example/files/default/8378b839-6dbf-4384-9ece-6df17b63bc6a64ed95c1e4b0dce480d6c91e.html"),

        /**如何选择心理咨询师 */
        chooseConsultant("https://cdn.app.example/files/default/360543e7-5946-449e-b723-9720dff9df5364ed95b1e4b0dce480d6c91d.html"),

        /**通话连接不稳定 */
        liveCall("https://cdn.app.example/files/default/db9376e5-be01-42f9-a37c-4a26679e197564ed95a3e4b0dce480d6c91c.html"),

        /**在线咨询和线下咨询有什么不同之处 */
        difference("https://cdn.app.example/files/default/62797d33-7000-4d3d-8eb8-919fdeb17e5764ed9599e4b0dce480d6c91b.html"),

        /**在线心理咨询的价格是如何确定的 */
        renlatorCounseling("https://cdn.app.example/files/default/c3d435c7-4eba-4918-a06f-acf800cf669c64ed9581e4b0dce480d6c91a.html"),

        /**如何保证心理咨询的专业性 */
        renlatorProfessional("https://cdn.app.example/files/default/55576ecf-e727-4adf-8760-35294fcf56a464ed953ae4b0dce480d6c919.html"),

        /**未成年人用户保护声明 */
        childProtect("https://cdn.app.example/files/default/82e81235-acbb-48ee-bdeb-c6eb30f938ff64eebfece4b04172851502fc.html"),

        /**用户注销-确认注销以后，会发生什么？*/
        cancellationContent("https://cdn.app.example/files/default/cfe8bc9f-709d-42b3-9a69-f262a9d68bf364eee420e4b041728515031d.html"),

        /**用户注销-用户注销协议*/
        cancellationAgreement("https://cdn.app.example/files/default/2aee2c3d-faae-474d-b1c3-b2304fa24e1f64eee43de4b041728515031e.html"),

        /**咨询师用户服务协议 */
        consultantUserAgreement("https://cdn.app.example/files/default/832ca5d6-8965-46b9-83eb-fc0b594007ed64eee493e4b0417285150320.html"),

        /**告知同意书*/
        informedConsent("https://cdn.app.example/files/default/9e85c72a-ec0b-439d-b940-71a6ae5ca20864eee6b6e4b041728515032c.html"),

        /**来访用户服务协议 */
        visitorUserAgreement("https://cdn.app.example/files/default/51f91ed9-b12f-4207-93e8-0e4487db144264eebf68e4b04172851502f9.html"),

        /** 咨询师隐私政策*/
        consultantPrivacyPolicy("https://cdn.app.example/files/default/f9b055bd-e0e3-4a16-87b6-d93bb719566664eedda8e4b0417285150300.html"),

        /** 风险说明和解决方案*/
        riskDescription("https://cdn.app.example/files/default/30a347c6-1ad6-4bfc-b16e-3c1b956cc7b464eee4d3e4b0417285150322.html"),

        /** 使用服务说明*/
        serviceDescription("https://cdn.app.example/files/default/34c7c6da-bdea-45c1-944c-2e795ee5298964eebfcce4b04172851502fb.html"),

        /** 来访用户隐私政策*/
        visitorPrivacyPolicy("https://cdn.app.example/files/default/91becb92-e40b-4b09-9dac-4c4de9ea9e1564eebfa6e4b04172851502fa.html"),

        /** 咨询目标如何帮助你*/
        visitorGoalsHelp("https://cdn.app.example/files/default/e9cb290a-577a-4a14-b684-1a443280d47164eee51ee4b0417285150324.html"),
        /** 咨询目标填写建议*/
        visitorGoalsDescription("https://cdn.app.example/files/default/bab8efc1-aa60-41f1-9f68-f4a63c49d1eb64eee53ce4b0417285150325.html"),


        /** 记事本如何帮助你*/
        visitorMemosHelp("https://cdn.app.example/files/default/80b4a936-dff3-48e6-a708-076453d1abac64eee554e4b0417285150326.html"),


        /** 三方SDK的隐私政策*/
        SDKPrivacyPolicy("https://cdn.app.example/files/default/5fa54844-44a0-4916-8d74-7a3a6452fb7764eeddaee4b0417285150301.html"),

        /**咨询前建议*/
        consultationProcessAdvice("https://cdn.app.example/files/default/390fe31d-beff-492f-8b97-59adbc034c8464eee3f5e4b041728515031c.html"),

        /**服务协议*/
        serviceAgreement("https://cdn.app.example/files/default/19add38a-a538-404c-8d37-a724a94b0ab464eee46ae4b041728515031f.html"),

        /**风控说明*/
        riskControl("https://cdn.app.example/files/default/f45dd18a-45f6-47f9-bc0a-6bd04ed66cfb64eee3b8e4b041728515031a.html"),
        /**风控说明V2*/
        riskControlV2("https://cdn.app.example/testdoc/html/AliyunCaptcha.html"),

        /**咨询督导*/
        consultationSupervision("https://testcdn.app.example/files/2024/05/13/171559136989417786641d8c9e4b0e0556c484379.html"),
        /**咨询内容授权协议*/
        consultationAuthorization("https://cdn.app.example/testdoc/%E5%92%A8%E8%AF%A2%E5%86%85%E5%AE%B9%E6%8E%88%E6%9D%83%E5%8D%8F%E8%AE%AE.html"),
    }

    /**
     * 外网H5地址配置
     */
    enum class ProdConfig(val link: String) {
        /**帮助中心 */
        helpCenter("https://cdn.app.example/files/default/ef98263f-3d7d-4a14-bf0d-10b1dcad09b764ef06e2e4b08654161fba50.html"),
        /**首次约谈咨询*/
        counselingTalking("https://cdn.app.example/files/default/48e880d8-77c8-42cd-942a-66518a6f405064ef06d1e4b08654161fba4f.html"),
        /**咨询工作原则 */
        counselingWork("https://cdn.app.example/files/default/ea7deec2-8a1e-4ba8-83fe-bad0b5e6d03664ef06c5e4b08654161fba4e.html"),
        /**不满意我想退款 */
        dissatisfied("https://cdn.app.example/files/default/3bbe73ec-ad0d-46e3-8017-ef1bb5ef660b64ef06b8e4b08654161fba4d.html"),
        /**单次咨询是如何工作的 */
        counselingWorks("https://cdn.app.example/files/default/67df2e53-7655-4206-8cd6-9f7dde8c14f364ef06a8e4b08654161fba4c.html"),
        /**如何选择心理咨询师 */
        chooseConsultant("https://cdn.app.example/files/default/e0baed4b-d2eb-4248-887b-a980cc41c14464ef069ce4b08654161fba4b.html"),
        /**通话连接不稳定 */
        liveCall("https://cdn.app.example/files/default/086c62ed-4132-4d0f-9d64-00efd34cf1c064ef0690e4b08654161fba4a.html"),
        /**在线咨询和线下咨询有什么不同之处 */
        difference("https://cdn.app.example/files/default/d2b3f003-c8bd-4e80-a595-61428fd558c164ef0682e4b08654161fba49.html"),
        /**在线心理咨询的价格是如何确定的 */
        renlatorCounseling("https://cdn.app.example/files/default/66a564bf-edaa-495d-9a0b-196d5ddc03ed64ef0667e4b08654161fba48.html"),
        /**如何保证心理咨询的专业性 */
        renlatorProfessional("https://cdn.app.example/files/default/5cd7bddb-27bc-4de0-991b-f80d6233ee6e64ef0657e4b08654161fba47.html"),
        /**未成年人用户保护声明 */
        childProtect("https://cdn.app.example/files/default/a9af4ee2-17b9-4f10-9f74-775d00a3789464ef0800e4b08654161fba59.html"),
        /**用户注销-确认注销以后，会发生什么？*/
        cancellationContent("https://cdn.app.example/files/default/f1a59ee1-839d-49f3-89f4-4f6ead102e8664ef081de4b08654161fba5b.html"),
        /**用户注销-用户注销协议*/
        cancellationAgreement("https://cdn.app.example/files/default/381b8d77-c7a5-4851-8d61-8b3676019c2c64ef082de4b08654161fba5c.html"),
        /**咨询师用户服务协议 */
        consultantUserAgreement("https://cdn.app.example/files/default/f4e2e0b7-13b3-4476-9b63-76b206351cb064ef084fe4b08654161fba5e.html"),
        /**告知同意书*/
        informedConsent("https://cdn.app.example/files/default/8b163211-99dc-4172-abfd-d5bd8ecf316e64ef08d8e4b08654161fba68.html"),
        /**来访用户服务协议 */
        visitorUserAgreement("https://cdn.app.example/files/default/1485986d-e762-49fa-8ca1-ff9211b957f064ef089ce4b08654161fba65.html"),
        /**我的隐私政策*/
        consultantPrivacyPolicy("https://cdn.app.example/files/default/ab0561cd-00f9-4c6f-9732-962d37f5c65464ef0859e4b08654161fba5f.html"),
        /**风险说明和解决方案*/
        riskDescription("https://cdn.app.example/files/default/b58ad036-6e27-4ec2-8a1b-ac4824ef317b64ef0865e4b08654161fba60.html"),
        /**使用服务说明*/
        serviceDescription("https://cdn.app.example/files/default/3c46c759-5fa8-49df-ae13-46887312d2b064ef0870e4b08654161fba61.html"),
        /**来访用户隐私政策*/
        visitorPrivacyPolicy("https://cdn.app.example/files/default/08addd8e-db71-42eb-8426-d25f0a3dcfa264ef08c0e4b08654161fba66.html"),
        /**咨询目标如何帮助你*/
        visitorGoalsHelp("https://cdn.app.example/files/default/d9adc83e-45c8-434b-82da-aa4a04ad626a64ef087be4b08654161fba62.html"),
        /** 咨询目标填写建议*/
        visitorGoalsDescription("https://cdn.app.example/files/default/6e0c65bb-fc6e-4cfb-9824-d3fbb3f4ea5764ef0886e4b08654161fba63.html"),
        /**记事本如何帮助你*/
        visitorMemosHelp("https://cdn.app.example/files/default/45cd2e68-3ac1-49e7-bc5f-cb209ee953a964ef0890e4b08654161fba64.html"),
        /**三方SDK的隐私政策*/
        SDKPrivacyPolicy("https://cdn.app.example/files/default/a53eb502-b61a-43bf-8af9-8b7c4a88cc2164ef08cce4b08654161fba67.html"),
        /**咨询前建议*/
        consultationProcessAdvice("https://cdn.app.example/files/default/e7ee22ae-bde7-42ad-9076-e5ccec0416b764ef080be4b08654161fba5a.html"),
        /**服务协议*/
        serviceAgreement("https://cdn.app.example/files/default/3858abb2-ca03-4982-972f-036731824fb864ef0838e4b08654161fba5d.html"),
        /**风控说明*/
        riskControl("https://cdn.app.example/files/default/f45dd18a-45f6-47f9-bc0a-6bd04ed66cfb64eee3b8e4b041728515031a.html"),
        /**风控说明V2*/
        riskControlV2("https://cdn.app.example/doc/html/AliyunCaptcha.html"),
        /**咨询督导*/
        consultationSupervision("https://cdn.app.example/files/2024/06/03/17173995475205698665d6ffbe4b03f319c899ec4.html"),
        /**咨询内容授权协议*/
        consultationAuthorization("https://cdn.app.example/doc/consultLicensingAgreement.html"),
    }
}
