/*
 * Shared base for SQL dialects. The constructor fills three lookup tables through the subclass's
 * register hooks: types by lowercased name, types by Java class, and spatial filter functions by
 * name. The getters only read these tables. Default values are classified by three subclass yes/no
 * checks in a fixed order, with a plain value as the fallback.
 */
package com.gartalix.resources.dialect.sql;

import com.gartalix.resources.Constants;
import com.gartalix.resources.dialect.function.sql.SpatialFilterExpression;
import com.gartalix.type.Type;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSQLDialect implements ISQLDialect {
	protected String name;
	protected Map<String, Type> typesByName = new HashMap<>();
	protected Map<Class<?>, Type> typesByClass = new HashMap<>();
	protected Map<String, SpatialFilterExpression> functions = new HashMap<>();

	/**
	 * The hooks run before subclass field initializers, so they must not rely on subclass instance
	 * fields; the maps above already exist because this class's initializers run first.
	 */
	public AbstractSQLDialect() {
		this.registerTypes();
		this.registerFunctions();
	}

	protected abstract void registerTypes();

	protected abstract void registerFunctions();

	protected abstract boolean defaultValueIsSequence(String columnTypeName, String defaultValue);

	protected abstract boolean defaultValueIsFuntion(String columnTypeName, String defaultValue);

	protected abstract boolean defaultValueIsNowDate(String columnTypeName, String defaultValue);

	protected void registerType(Type type, String[] typeNames) {
		for (String typeName : typeNames) {
			// Names are stored lowercased, so INT4 and int4 share one key, and a later
			// registration of the same name replaces the earlier type.
			this.typesByName.put(typeName.toLowerCase(), type);
		}
	}

	protected void registerClassType(Type type, Class[] classes) {
		for (Class<?> clazz : classes) {
			this.typesByClass.put(clazz, type);
		}
	}

	protected void registerFunction(String functionName, SpatialFilterExpression function) {
		this.functions.put(functionName, function);
	}

	@Override
	public Type getTypeByName(String typeName) {
		// The query is lowercased too, so GEOMETRY finds geometry; an unknown name gives null, and
		// a null name throws NullPointerException.
		return this.typesByName.get(typeName.toLowerCase());
	}

	@Override
	public Type getTypeByClass(Class<?> clazz) {
		// Exact class match only; a subclass of a registered class is not found.
		return this.typesByClass.get(clazz);
	}

	@Override
	public SpatialFilterExpression getFunction(String functionName) {
		// Function names match case-sensitively, unlike type names; an unregistered name gives
		// null.
		return this.functions.get(functionName);
	}

	@Override
	public Constants.DEFAULT_VALUE_TYPE getDefaultValueType(String columnTypeName, String defaultValue) {
		if (this.defaultValueIsSequence(columnTypeName, defaultValue)) {
			return Constants.DEFAULT_VALUE_TYPE.sequence;
		}
		if (this.defaultValueIsNowDate(columnTypeName, defaultValue)) {
			return Constants.DEFAULT_VALUE_TYPE.nowDate;
		}
		if (this.defaultValueIsFuntion(columnTypeName, defaultValue)) {
			return Constants.DEFAULT_VALUE_TYPE.function;
		}
		return Constants.DEFAULT_VALUE_TYPE.value;
	}
}
