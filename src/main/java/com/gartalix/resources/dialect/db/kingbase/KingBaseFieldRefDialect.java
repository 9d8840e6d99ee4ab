package com.gartalix.resources.dialect.db.kingbase;

import com.gartalix.resources.datatable.operate.ColumnBean;
import com.gartalix.resources.dialect.ICreateTableFieldRefDialect;

import java.util.ArrayList;
import java.util.List;

public class KingBaseFieldRefDialect implements ICreateTableFieldRefDialect<List<String>, String> {
	public static final KingBaseFieldRefDialect INSTANCE = new KingBaseFieldRefDialect();

	@Override
	public List<String> getFieldRefs(ColumnBean... columnBeans) {
		List<String> fieldRefs = new ArrayList<String>();
		for (ColumnBean columnBean : columnBeans) {
			fieldRefs.add(this.getFieldRef(columnBean));
		}
		return fieldRefs;
	}

	@Override
	public String getFieldRef(ColumnBean columnBean) {
		String columnTypeName = columnBean.getColumnTypeName();
		StringBuilder fieldRef = new StringBuilder("\"").append(columnBean.getColumnName())
				.append("\" ").append(columnTypeName);
		if (columnBean.getColumnSize() > 0
				&& !KingbaseDialect.INSTANCE.isColumnSerial(columnBean, columnTypeName)) {
			fieldRef.append("(").append(columnBean.getColumnSize()).append(")");
		}
		return fieldRef.toString();
	}
}
