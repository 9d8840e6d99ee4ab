#!/usr/bin/env bash
# KingbaseES stand-in: no KingbaseES server can be had here, so PostgreSQL 15 with PostGIS takes its
# place, laid out so that the real kingbase8 driver talks to it as to KingbaseES in its pg mode.
# Gives the database kingbase on localhost:5432, user kingbase, password kingbase. Run as root; idempotent.
set -e
if [ ! -e /usr/share/postgresql/15/extension/postgis.control ]; then
	apt-get update && apt-get install -y postgresql-15 postgresql-15-postgis-3
fi
pg_lsclusters -h | grep -q '^15 *main ' || pg_createcluster 15 main
pg_ctlcluster 15 main status >/dev/null || pg_ctlcluster 15 main start
as_postgres() { su postgres -c "psql -v ON_ERROR_STOP=1 -qtA $*"; }
as_postgres "-c \"select 1 from pg_roles where rolname = 'kingbase'\"" | grep -q 1 \
	|| as_postgres "-c \"create role kingbase login password 'kingbase'\""
as_postgres "-c \"select 1 from pg_database where datname = 'kingbase'\"" | grep -q 1 \
	|| as_postgres "-c \"create database kingbase owner kingbase\""
# The driver reads database_mode from an unqualified pg_settings, and its getColumns query needs an
# implicit integer to boolean cast.
su postgres -c "psql -v ON_ERROR_STOP=1 -q -d kingbase" <<'SQL'
set client_min_messages = warning;
create extension if not exists postgis;
create or replace view public.pg_settings as
	select name, setting from pg_catalog.pg_settings union all select 'database_mode', 'pg';
grant select on public.pg_settings to public;
alter database kingbase set search_path = public, pg_catalog;
update pg_cast set castcontext = 'i'
	where castsource = 'integer'::regtype and casttarget = 'boolean'::regtype;
SQL
