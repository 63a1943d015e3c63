/*
 * Fixed set of constants whose declared names are used as strings, read through getName.
 */
package com.selvevan.clientForLease.constants;

/**
 * 服务端枚举名：既是 /enum/getEnums 的 classFullNames 参数，也是返回 data 中的键
 */
public enum KeyWord {
    OrientationEnum, DecorationEffectEnum, HouseTypeEnum, HouseClassificationEnum, MaintainFaultAreaEnum,
    MaintainRangeEnum, MaintainExternalRangeEnum, IdTypeEnum, EducationLevelEnum, EducationTypeEnum,
    RelationshipEnum, MoveHouseFloorEnum, MoveHouseCartonEnum, MaintainDutyTypeEnum, MaintainProcessingUnitEnum,
    MaintainProjectEnum, MaintainStatusEnum, MaintainUrgentDegreeEnum, OpenDoorTypeEnum, PeriodEnum, PicTypeEnum,
    WalletTransTypeEnum;

    /**
     * Returns name(), so each constant's exact spelling and case is the string used, and renaming
     * a constant changes that string.
     */
    public String getName() {
        return name();
    }
}
