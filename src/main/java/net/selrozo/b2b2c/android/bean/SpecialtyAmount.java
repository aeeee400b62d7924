package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class SpecialtyAmount {
    public int state;//    特产状态  1通过 2未通过
    public BigDecimal availableAmount;//可投金额
}
