#!/usr/bin/env python3
"""Stand-in for the three servers the app talks to, on one local port (stdlib only):
the CMS content API (https://content.example/api/ -> /api/...), the join backend
(https://backend.example/rest/ -> /rest/...) and the identity package list
(https://identity-images.example -> /packages.json).
GET answers a collection from stubs/content/<name>.json (its "items") plus what was posted to it;
POST stores the body under the data folder (default stubs/data) and answers from what it stored.
Start: python3 stubs/server.py [--port 8080] [--data DIR]; the app is pointed at it with
-Dquasalia.server=http://127.0.0.1:8080. The first line printed is "listening on PORT"."""
import argparse
import base64
import json
import os
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

CONTENT = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'content')
lock = threading.Lock()


def read_json(path, default):
    if not os.path.exists(path):
        return default
    with open(path, encoding='utf-8') as f:
        return json.load(f)


class Handler(BaseHTTPRequestHandler):
    data_dir = None

    def collection(self):
        """/api/goals -> goals, /rest/stay-in-touch -> stay-in-touch, /packages.json -> packages."""
        name = self.path.split('?')[0].strip('/').split('/')[-1]
        return name[:-5] if name.endswith('.json') else name

    def stored(self, name):
        return read_json(os.path.join(self.data_dir, name + '.json'), [])

    def answer(self, status, body):
        raw = json.dumps(body).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def do_GET(self):
        name = self.collection()
        content = read_json(os.path.join(CONTENT, name + '.json'), {'items': []})
        with lock:
            items = content['items'] + self.stored(name)
        if not items:
            return self.answer(404, {'error': 'nothing held under ' + name})
        self.answer(200, items)

    def do_POST(self):
        name = self.collection()
        try:
            body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'null')
        except ValueError:
            return self.answer(400, 'The body is not JSON')
        if name == 'stay-in-touch':
            if not self.headers.get('x-dst-oneyou'):
                return self.answer(401, 'The x-dst-oneyou key header is missing')
            if '@' not in (body.get('Email') or ''):
                return self.answer(400, 'Please enter a valid email address')
        with lock:
            items = self.stored(name) + [body]
            os.makedirs(self.data_dir, exist_ok=True)
            with open(os.path.join(self.data_dir, name + '.json'), 'w', encoding='utf-8') as f:
                json.dump(items, f, indent=1)
        if name == 'validate-token':
            # The verdict is read from the token the device stand-in (stubs/android/stubs/play) handed out:
            # Base64 JSON of the request's nonce, package and device verdict. Any other token gets no verdict.
            try:
                token = json.loads(base64.urlsafe_b64decode(body['integrityToken'] + '=' * (-len(body['integrityToken']) % 4)))
            except (KeyError, TypeError, ValueError):
                token = {}
            return self.answer(200, {'tokenPayloadExternal': {
                'requestDetails': {'requestPackageName': token.get('packageName', ''),
                                   'nonce': token.get('nonce', ''), 'timestampMillis': token.get('timestampMillis', 0)},
                'deviceIntegrity': {'deviceRecognitionVerdict': token.get('deviceRecognitionVerdict', [])}}})
        self.answer(201, {'stored': len(items)})


def main():
    parser = argparse.ArgumentParser(description='Local stand-in for the CMS, join and identity servers')
    parser.add_argument('--port', type=int, default=8080, help='0 picks a free port')
    parser.add_argument('--data', default=os.path.join(os.path.dirname(CONTENT), 'data'))
    args = parser.parse_args()
    Handler.data_dir = args.data
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    print('listening on', server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
