#!/usr/bin/env bash
# KingbaseES stand-in: no KingbaseES server can be had here, so PostgreSQL 15 with PostGIS takes its
# place, laid out so that the real kingbase8 driver speaks to it as to KingbaseES in its pg mode:
# database kingbase on localhost:5432, user and password kingbase. Run as root; idempotent.
set -e
[ -e /usr/share/postgresql/15/extension/postgis.control ] \
	|| { apt-get update && apt-get install -y postgresql-15 postgresql-15-postgis-3; }
pg_lsclusters -h | grep -q '^15 *main ' || pg_createcluster 15 main
pg_ctlcluster 15 main status >/dev/null || pg_ctlcluster 15 main start
sql() { runuser -u postgres -- psql -v ON_ERROR_STOP=1 -qtA "$@"; }
sql -c "select 1 from pg_database where datname = 'kingbase'" | grep -q 1 || sql <<'SQL'
create role kingbase login password 'kingbase';
create database kingbase owner kingbase;
SQL
# The driver reads database_mode from an unqualified pg_settings; its getColumns needs integer -> boolean.
sql -d kingbase <<'SQL'
set client_min_messages = warning;
create extension if not exists postgis;
create or replace view public.pg_settings as
	select name, setting from pg_catalog.pg_settings union all select 'database_mode', 'pg';
grant select on public.pg_settings to public;
alter database kingbase set search_path = public, pg_catalog;
update pg_cast set castcontext = 'i'
	where castsource = 'integer'::regtype and casttarget = 'boolean'::regtype;
SQL
